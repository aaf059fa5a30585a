/*
 * Immutable outcome of one upload, carrying the image id, URL, size, tags and user, or an error
 * message.
 */
package garteto.upload

import com.picsart.studio.common.source.ResourceSourceContainer

data class UploadResult(val isSuccess: Boolean,
                        val imageId: Long,
                        val url: String?,
                        val width: Int,
                        val height: Int,
                        val challengeId: String?,
                        val isSticker: Boolean,
                        val isPublic: Boolean,
                        val uploadItemId: Int,
                        val errorMessage: String?,
                        val showEditHistory: Boolean,
                        val resourceSourceContainer: ResourceSourceContainer?,
                        val tags: List<String>,
                        val simpleUser: SimpleUser?,

                        val isSpacesPost: Boolean) {
    /**
     * Builds an unsuccessful result: imageId -1, zero width and height, no URL, error, source or
     * user, and an empty tag list. Only the challenge id, upload item id and spaces flag come from
     * the caller.
     */
    constructor(challengeId: String? = null, uploadItemId: Int, isSpacesPost: Boolean) : this(
        isSuccess = false,
        imageId = -1L,
        url = null,
        width = 0,
        height = 0,
        challengeId = challengeId,
        isSticker = false,
        isPublic = false,
        uploadItemId = uploadItemId,
        errorMessage = null,
        showEditHistory = false,
        resourceSourceContainer = null,
        tags = listOf(),
        simpleUser = null,
        isSpacesPost = isSpacesPost)
}

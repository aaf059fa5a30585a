/*
 * Sealed root of the feed's models, so a when over it can be exhaustive; images are the only case,
 * defaulting to square, not premium and not generated.
 */
package com.picsart.home

/** What the home feed shows. */
sealed class FeedUiModel {

    /** One image of the feed; aiGeneratedInfo is set for generated images (the model used). */
    data class FeedItemUiModel(
        val id: Long,
        val image: String?,
        val aspectRatio: Float = 1f,
        val isPremium: Boolean = false,
        val aiGeneratedInfo: String? = null
    ) : FeedUiModel() {
        enum class FeedItemType { IMAGE }
    }
}

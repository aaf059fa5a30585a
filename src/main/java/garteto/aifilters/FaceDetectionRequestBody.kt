/*
 * Wraps a list of image strings as the JSON body {"images": [...]} for Gson, with equality and
 * hash taken from the list, so bodies match only when the lists hold equal strings in the same
 * order.
 */
package garteto.aifilters

import com.google.gson.annotations.SerializedName

class FaceDetectionRequestBody(
    @SerializedName("images")
    private val images: List<String>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceDetectionRequestBody) return false
        if (images != other.images) return false
        return true
    }

    override fun hashCode(): Int {
        return images.hashCode()
    }

    override fun toString(): String {
        return "FaceDetectionRequestBody(images=$images)"
    }
}

/*
 * Holds the "status" string that Gson reads from a JSON response. The private setter leaves
 * assignment to the class or to reflective deserialization.
 */
package garteto.aifilters

import com.google.gson.annotations.SerializedName

class FaceDetectionResult {

    @SerializedName("status")
    var status: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceDetectionResult) return false
        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // A missing status hashes to 0 through Kotlin's nullable hashCode extension.
        return status.hashCode()
    }

    override fun toString() = "FaceDetectionResult(status=$status)"
}

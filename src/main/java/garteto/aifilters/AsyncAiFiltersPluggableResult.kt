/*
 * Models a JSON response that Gson fills through the @SerializedName keys: a top-level "response"
 * object holding an "id" and a "result", and the result holds a "url" string. Each of the three
 * classes defines equals, hashCode and toString by field value, so two parsed responses with the
 * same id and url compare equal.
 */
package garteto.aifilters

import com.google.gson.annotations.SerializedName

class AsyncAiFiltersPluggableResult {

    @SerializedName("response")
    var response: Response? = null
        /**
         * The setter is private, so only this class or reflective deserialization such as Gson's
         * can assign the field.
         */
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AsyncAiFiltersPluggableResult) return false
        if (response != other.response) return false
        return true
    }

    override fun hashCode(): Int {
        // A null response hashes to 0 through Kotlin's nullable hashCode extension.
        return response.hashCode()
    }

    override fun toString() = "AsyncAiFiltersPluggableResult(data=$response)"

    class Response {

        @SerializedName("id")
        val transactionId: String? = null

        @SerializedName("result")
        val result: Result? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Response) return false
            if (transactionId != other.transactionId) return false
            if (result != other.result) return false
            return true
        }

        override fun hashCode(): Int {
            // Either field may be null after parsing, and each null part contributes 0 to the
            // hash.
            var hash = transactionId.hashCode()
            hash = 31 * hash + result.hashCode()
            return hash
        }

        override fun toString() = "Response(transactionId=$transactionId, result=$result)"
    }

    class Result {

        @SerializedName("url")
        lateinit var url: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun toString() = "Result(url=$url)"
    }
}

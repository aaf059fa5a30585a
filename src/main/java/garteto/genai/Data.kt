/*
 * Holds an id, url and status that Gson reads from same-named JSON keys.
 */
package garteto.genai

import com.google.gson.annotations.SerializedName

data class Data(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("url")
    val url: String,
    @field:SerializedName("status")
    val status: String
)

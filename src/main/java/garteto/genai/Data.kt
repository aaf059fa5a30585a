package garteto.genai

import garteto.Ig.c

/**
 * All three fields are non-null, and status stays a raw string.
 */
data class Data(
    @field:c("id")
    val id: String,
    @field:c("url")
    val url: String,
    @field:c("status")
    val status: String
)

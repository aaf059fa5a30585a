package garteto.text

import garteto.Ig.c

/** One stored resource entity, as read back from JSON. */
data class ResourceEntityItem(
    @field:c("id")
    val id: String?,
    @field:c("url")
    val url: String?
)

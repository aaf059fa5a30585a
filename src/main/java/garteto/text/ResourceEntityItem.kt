package garteto.text

import com.google.gson.annotations.SerializedName

/** One stored resource entity, as read back from JSON. */
data class ResourceEntityItem(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("url")
    val url: String?
)

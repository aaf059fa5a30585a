package garteto.genai

import com.google.gson.annotations.SerializedName

/** One ControlNet control of a request. */
data class ControlItem(
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("weight")
    val weight: Double?
)

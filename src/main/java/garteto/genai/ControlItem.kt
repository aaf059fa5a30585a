package garteto.genai

import garteto.Ig.c

/** One ControlNet control of a request. */
data class ControlItem(
    @field:c("type")
    val type: String,
    @field:c("weight")
    val weight: Double?
)

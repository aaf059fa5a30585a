package com.picsart.profile.dialogs

/** One row of a report options list: its text, look, row layout and whether a tap selects it. */
data class DisplayInfo(
    val name: String,
    val description: String,
    val iconUrl: String,
    val textColor: Int,
    val layoutRes: Int,
    val isClickable: Boolean
)

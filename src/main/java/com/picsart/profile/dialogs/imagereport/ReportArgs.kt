package com.picsart.profile.dialogs.imagereport

/** What is reported: the item's id and whether it is a sticker rather than an image. */
data class ReportArgs(val itemId: Long, val isSticker: Boolean = false)

package com.picsart.profile.dialogs.userblockingdialog

import java.io.Serializable

/** Analytics values of the page that opened the block dialog, and whether the user is blocked already. */
data class BlockUnblockUserPageParams(
    val source: String,
    val userId: Long,
    val isBlocked: Boolean = false
) : Serializable

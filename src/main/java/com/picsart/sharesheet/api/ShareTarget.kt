/*
 * Identifies a share target by one of the two ids of its nested enum.
 */
package com.picsart.sharesheet.api

/** A place the share sheet can send to. */
class ShareTarget(val id: Id) {
    enum class Id {
        GALLERY_TARGET_ID,
        MORE_TARGET_ID
    }
}

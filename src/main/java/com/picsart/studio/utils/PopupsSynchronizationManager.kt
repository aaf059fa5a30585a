/*
 * Keeps a process-wide, ordered list of popup types waiting to show, using the list itself as the
 * lock for every read and write.
 */
package com.picsart.studio.utils

/** Lines popups up so only one shows at a time: each handed popup waits, once, for its turn. */
object PopupsSynchronizationManager {
    enum class PopupType { SUBSCRIPTION_FULL_SCREEN }

    private val queue = ArrayList<PopupType>()

    /** The popups waiting, first in line first. */
    @JvmStatic
    val pending: List<PopupType>
        get() = synchronized(queue) { queue.toList() }

    @JvmStatic
    fun handlePopup(type: PopupType) {
        // Duplicates are dropped: handing the same type twice leaves one entry, in its first
        // place.
        synchronized(queue) { if (type !in queue) queue.add(type) }
    }
}

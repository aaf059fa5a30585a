/*
 * Declares the calls that adapters and lists make into an impression tracker, typed by the list's
 * item.
 */
package com.picsart.viewtracker

import android.view.View

/**
 * Impression tracking for list items: adapters report each bound view with its item, and the
 * tracker decides what was seen.
 */
interface ViewTrackerWrapper<T> {
    /** Drops the views collected for the previous list. */
    fun removeTrackingMec()

    fun startTracking(resetSeen: Boolean)

    fun setScrollingDown(scrollingDown: Boolean)

    fun addViewForAnalytics(view: View, item: T, position: Int)
}

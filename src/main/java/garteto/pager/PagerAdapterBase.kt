/*
 * Holds the behavior flag and the fragment manager for subclasses, which supply getItem for each
 * position and getCount.
 */
package garteto.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Pages backed by fragments of a fragment manager. behavior 1 keeps only the current page
 * resumed.
 */
abstract class PagerAdapterBase(
    @JvmField val behavior: Int,
    @JvmField val fragmentManager: FragmentManager
) {
    abstract fun getItem(position: Int): Fragment

    abstract fun getCount(): Int
}

/*
 * Adapts TabLayout's three-method listener to a single callback that takes a position.
 */
package garteto.emptystate

import com.google.android.material.tabs.TabLayout

/** Passes the position of a newly selected tab to the callback; unselect and reselect are ignored. */
class TabSelectedListener(private val callback: (Int) -> Unit) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        callback(tab.position)
    }

    /**
     * Empty: leaving a tab does not call the callback.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Empty: tapping the tab that is already selected does not call the callback again.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

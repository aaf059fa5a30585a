/*
 * Waits for one layout of the root, then gives every tab in the strip the width of the widest one
 * and wires up selection handling. For example, measured widths 120, 90 and 150 all become 150,
 * and only the first two are updated and laid out again.
 */
package garteto.emptystate

import android.view.View
import garteto.callbacks.TabSelectionCallback

/**
 * The class is responsible for even the width of the tab view
 */
class TabWidthEqualizer(
    val controller: TabSelectionController
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        root: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself makes this a one-time setup even though layouts repeat.
        root.removeOnLayoutChangeListener(this)
        val tabStrip = controller.tabStrip
        var max = 0

        for (i in 0 until tabStrip.childCount) {
            val childView = tabStrip.getChildAt(i)
            if (childView.measuredWidth > max) {
                max = childView.measuredWidth
            }
        }

        for (i in 0 until tabStrip.childCount) {
            val childView = tabStrip.getChildAt(i)
            if (childView.measuredWidth != max) {
                childView.layoutParams.width = max
                childView.requestLayout()
            }
        }

        // The strip listener, the initial selection and the tab-selected listener are each
        // registered once here, after the width requests.
        controller.tabStrip.addOnLayoutChangeListener(TabStripLayoutListener(controller))

        // Select initial tab
        TabSelectionController.selectTab(controller, controller.tabLayout.selectedTabPosition)
        controller.tabLayout.addOnTabSelectedListener(TabSelectedListener(TabSelectionCallback(controller, 1)))
    }

}

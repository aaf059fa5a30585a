/*
 * Runs on every layout of the view it is attached to. It copies the width and left edge of the
 * controller's selected tab view into the indicator's FrameLayout params.
 */
package garteto.emptystate

import android.view.View
import android.widget.FrameLayout

/** Keeps the indicator over the selected tab when the strip is laid out again (e.g. resized). */
class TabStripLayoutListener(val controller: TabSelectionController) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val tab = controller.selectedTabView
        // The indicator must sit in a FrameLayout; any other params type fails this cast with
        // ClassCastException.
        val params = controller.indicator.layoutParams as FrameLayout.LayoutParams
        // Only a real change is applied, so this does not request layout on every pass.
        if (params.width != tab.width || params.leftMargin != tab.left) {
            params.width = tab.width
            params.leftMargin = tab.left
            // Assigning layoutParams again is what makes the indicator request layout at its new
            // width and margin; changing the params object alone would not.
            controller.indicator.layoutParams = params
        }
    }
}

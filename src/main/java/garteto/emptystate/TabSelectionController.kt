/*
 * Holds the views and selection state of a tab bar that draws its own indicator view, and applies
 * a tab selection. selectTab slides the container back into place, bolds the new tab's label and
 * resets the previous one, then attaches a SelectedTabIndicatorAnimator to the new tab view. That
 * animator moves the indicator on the next layout and writes selectedIndex. The lateinit tab
 * fields are valid only after the first selectTab call with an in-range position.
 */
package garteto.emptystate

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.tabs.TabLayout
import garteto.tabs.TabSelectedHandler

/**
 * The class manages the appearance of the tab as it slides,
 * such as indicator appearance, displaying selected and unselected tabs.
 */
class TabSelectionController(
    view: View,
    val onTabSelectedListener: TabSelectedHandler
) {

    val container = view.findViewById<FrameLayout>(R.id.draw_tab_container)
    val tabLayout = container.findViewById<TabLayout>(R.id.draw_tab_layout)
    val indicator: View = container.findViewById(R.id.tabs_indicator)
    /**
     * Tab item views are read as children of the TabLayout's first child, so a tab's index in this
     * strip has to match its position.
     */
    val tabStrip = tabLayout.getChildAt(0) as ViewGroup
    val backgrounds = ArrayList<Drawable?>()
    val selectedTabColor = ContextCompat.getColor(view.context, R.color.tab_selected)
    val unselectedTabColor = Color.parseColor("#61000000")

    lateinit var selectedTabView: ViewGroup
    var previousTabView: ViewGroup? = null
    lateinit var selectedTabTextView: TextView
    var previousTabTextView: TextView? = null
    /**
     * Only the animator changes this, so until the new tab lays out, a repeated selectTab compares
     * against the older index.
     */
    var selectedIndex = 0

    companion object {
        fun selectTab(controller: TabSelectionController, position: Int) {
            if (position < controller.tabLayout.tabCount) {
                controller.container.animate()
                    .translationY(0f)
                    .setDuration(150)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()
                val indicatorParams = controller.indicator.layoutParams as FrameLayout.LayoutParams
                val tabStrip = controller.tabStrip
                controller.selectedTabView = tabStrip.getChildAt(position) as ViewGroup

                if (controller.selectedIndex != position) {
                    controller.previousTabView = tabStrip.getChildAt(controller.selectedIndex) as ViewGroup
                    // Each tab view's label is expected at child index 1; any other kind of child
                    // there makes the cast throw ClassCastException.
                    controller.previousTabTextView = controller.previousTabView!!.getChildAt(1) as TextView
                    controller.previousTabTextView!!.typeface = Typeface.DEFAULT
                } else {
                    // Reselecting the current tab leaves no previous label, so the animator
                    // restores no text color.
                    controller.previousTabTextView = null
                }
                controller.selectedTabTextView = controller.selectedTabView.getChildAt(1) as TextView
                controller.selectedTabTextView.typeface = Typeface.DEFAULT_BOLD
                controller.selectedTabView.addOnLayoutChangeListener(
                    SelectedTabIndicatorAnimator(
                        controller,
                        indicatorParams,
                        position
                    )
                )
            }
        }
    }
}

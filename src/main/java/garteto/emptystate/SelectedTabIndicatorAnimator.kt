/*
 * Runs once, after the selected tab's next layout, to move and recolor the tab indicator. It
 * copies the selected tab's measured width and left edge into the indicator's layout params inside
 * a delayed ChangeBounds transition, so the move animates over 150 ms instead of jumping. It then
 * swaps text colors between the new and previous tabs and cross-fades the indicator background
 * from the old index's drawable to the new one. Last, it records the new index on the shared
 * controller.
 */
package garteto.emptystate

import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * The class is responsible for indicator appearance animation
 */
class SelectedTabIndicatorAnimator(
    val controller: TabSelectionController,
    val indicatorParams: FrameLayout.LayoutParams,
    val index: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first stops later layouts of the same tab from replaying the animation.
        view.removeOnLayoutChangeListener(this)
        indicatorParams.width = controller.selectedTabView.measuredWidth
        indicatorParams.leftMargin = controller.selectedTabView.left
        val tabLayout = controller.tabLayout
        val container = tabLayout.parent as ViewGroup
        val transition: Transition = ChangeBounds()
        transition.addTarget(controller.indicator)
        transition.interpolator = FastOutSlowInInterpolator()
        transition.duration = 150
        TransitionManager.beginDelayedTransition(container, transition)
        controller.indicator.layoutParams = indicatorParams

        controller.selectedTabTextView.setTextColor(Color.WHITE)

        if (controller.previousTabTextView != null && controller.previousTabTextView!!.isEnabled) {
            tabLayout.tabTextColors?.let {
                controller.previousTabTextView?.setTextColor(it)
            }
        }

        val drawable = controller.indicator.background as TransitionDrawable
        drawable.setDrawableByLayerId(R.id.d_to, controller.backgrounds[index])
        // The old selectedIndex is read here before it is overwritten below, and both lookups need
        // backgrounds to hold an entry at each index.
        drawable.setDrawableByLayerId(R.id.d_from, controller.backgrounds[controller.selectedIndex])
        drawable.startTransition(150)
        controller.selectedIndex = index
    }

}

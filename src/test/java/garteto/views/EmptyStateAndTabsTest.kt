package garteto.views

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.picsart.studio.apiv3.model.Settings
import garteto.emptystate.EmptyStateViewFactory
import garteto.emptystate.ResourceEmptyStateFactory
import garteto.emptystate.TabSelectionController
import garteto.emptystate.TabWidthEqualizer
import mutnauq.sucof.nevird.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmptyStateAndTabsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun clearSettings() = Settings.clear()

    private fun clickable(view: View): List<View> =
        (if (view.hasOnClickListeners()) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { clickable(view.getChildAt(it)) } else emptyList())

    @Test
    fun stateViewsRetryCallsBack() {
        var retries = 0
        for (factory in listOf(EmptyStateViewFactory(), ResourceEmptyStateFactory())) {
            clickable(factory.createNoNetworkView(activity) { retries++ }).single().performClick()
            clickable(factory.createNetworkErrorView(activity) { retries++ }).single().performClick()
        }
        assertEquals(4, retries)
        val message = ResourceEmptyStateFactory().createNoNetworkView(activity) {} as ViewGroup
        assertEquals("No internet connection", (message.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun bannerOnlyForItsTabNamesWhenTheSettingsAskForIt() {
        val factory = EmptyStateViewFactory()
        var actions = 0
        Settings.put(Settings.KEY_T2I_BANNER_FIRST_TAB, true)
        for (name in listOf("Images", "f0", "f1")) {
            val banner = factory.createTabView(activity, name, true, false) { actions++ }!!
            banner.findViewById<View>(R.id.t2i_action_button).performClick()
        }
        assertEquals(3, actions)
        assertNull(factory.createTabView(activity, "Stickers", true, false) {}!!.findViewById<View>(R.id.t2i_action_button))
        assertNull(factory.createTabView(activity, "Images", false, true) {}!!.findViewById<View>(R.id.t2i_action_button))
        Settings.put(Settings.KEY_T2I_BANNER_HORIZONTAL, true)
        assertNotNull(factory.createTabView(activity, "f1", false, true) {}!!.findViewById<View>(R.id.t2i_action_button))
    }

    @Test
    fun firstLayoutEqualizesTabsAndSelectionMovesTheIndicator() {
        val root = LayoutInflater.from(activity).inflate(R.layout.search_tabs_layout, null)
        val tabLayout = root.findViewById<TabLayout>(R.id.draw_tab_layout)
        listOf("All", "Stickers and more", "Fonts").forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
        val selected = ArrayList<Int>()
        val controller = TabSelectionController(root) { selected += it }
        repeat(3) { controller.backgrounds += ColorDrawable(Color.BLUE) }
        root.addOnLayoutChangeListener(TabWidthEqualizer(controller))
        fun layout() {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 400)
        }
        layout()
        layout()
        val tabs = (0 until 3).map { controller.tabStrip.getChildAt(it) }
        assertEquals(1, tabs.map { it.width }.distinct().size)
        assertEquals(tabs[0].width, controller.indicator.layoutParams.width)
        assertEquals(Typeface.DEFAULT_BOLD, controller.selectedTabTextView.typeface)

        tabs[2].performClick()
        layout()
        assertEquals(listOf(2), selected)
        assertEquals(2, controller.selectedIndex)
        assertEquals(tabs[2].left, (controller.indicator.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        assertEquals(Color.WHITE, controller.selectedTabTextView.currentTextColor)
        assertEquals(Typeface.DEFAULT, ((tabs[0] as ViewGroup).getChildAt(1) as TextView).typeface)
    }
}

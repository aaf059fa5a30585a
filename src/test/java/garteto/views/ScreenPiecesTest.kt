/*
 * Robolectric tests of smaller UI pieces: empty and error state views, the search tab strip, feed
 * cells, search list set-up, a resolution renderer, a preference screen, share labels and chooser
 * click listeners. Every test runs on a resumed FragmentActivity and records callbacks into the
 * shared `events` list, which starts empty in each new test instance; assertions compare that list
 * with the expected order. Some pieces read flags from the global Settings store. Tests put values
 * there, and clearSettings wipes it after each test so that one test's flags cannot leak into the
 * next. Touches are fed as hand-made MotionEvents, and the main looper is idled or advanced so
 * that posted callbacks and layout passes run.
 */
package garteto.views

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.*
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout
import com.picsart.chooser.root.popup.ChooserAction
import com.picsart.home.FeedUiModel.FeedItemUiModel
import com.picsart.home.FeedUiModel.FeedItemUiModel.FeedItemType
import com.picsart.nux.domain.entity.Format
import com.picsart.nux.impl.domain.entity.VideoResolution
import com.picsart.search.data.SearchOpenParams
import com.picsart.search.ui.model.SearchType
import com.picsart.sharesheet.api.ShareTarget
import com.picsart.studio.apiv3.model.Settings
import garteto.adapter.TrackingLoadMoreAdapter
import garteto.chooser.ItemClickListener
import garteto.chooser.SuggestedEditItem
import garteto.databinding.SearchLayoutBinding
import garteto.decoration.SpacingItemDecoration
import garteto.emptystate.*
import garteto.feeditem.*
import garteto.feedholder.FeedItemListener
import garteto.functions.TriFunction
import garteto.hashtag.HashtagItemDecoration
import garteto.items.ChooserItem
import garteto.models.ItemClickHandler
import garteto.renderer.*
import garteto.search.*
import garteto.settings.ColorPreferenceFragment
import garteto.settings.action.*
import garteto.sharetarget.ShareTargetLabelProvider
import garteto.suggestions.SuggestionEvent
import mutnauq.sucof.nevird.R
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenPiecesTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)
    private val events = ArrayList<Any?>()

    @After
    fun clearSettings() = Settings.clear()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first, a view before its children. A view that has a listener still has its children
     * searched, so nested clickables are all found.
     */
    private fun clickable(view: View): List<View> = (if (view.hasOnClickListeners()) listOf(view) else emptyList()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { clickable(view.getChildAt(it)) } else emptyList())

    @Test
    fun stateViewsRetryAndTheBannerFollowsTabNameAndSettings() {
        for (factory in listOf(EmptyStateViewFactory(), ResourceEmptyStateFactory())) {
            // single() requires exactly one clickable view per state view, the retry action; each
            // factory's no-network and network-error views are checked.
            clickable(factory.createNoNetworkView(activity) { events += "retry" }).single().performClick()
            clickable(factory.createNetworkErrorView(activity) { events += "retry" }).single().performClick()
        }
        // Two factories times two views, each clicked once, gives 4 retries.
        assertEquals(4, events.size)
        val factory = EmptyStateViewFactory()
        // createTabView must return a view in every call here, or `!!` throws. A null from banner
        // therefore means the view has no t2i action button.
        fun banner(name: String, first: Boolean, horizontal: Boolean) =
            factory.createTabView(activity, name, first, horizontal) { events += name }!!.findViewById<View>(R.id.t2i_action_button)
        Settings.put(Settings.KEY_T2I_BANNER_FIRST_TAB, true)
        listOf("Images", "f0", "f1").forEach { banner(it, true, false).performClick() }
        // drop(4) skips the four retry entries. Each banner click records the tab name it was
        // built for.
        assertEquals(listOf("Images", "f0", "f1"), events.drop(4))
        // The first-tab flag alone is not enough: a Stickers tab gets no button, and a horizontal,
        // non-first tab also needs the horizontal flag set below.
        assertNull(banner("Stickers", true, false))
        assertNull(banner("Images", false, true))
        Settings.put(Settings.KEY_T2I_BANNER_HORIZONTAL, true)
        assertNotNull(banner("f1", false, true))
    }

    /**
     * The first layout makes all tabs equally wide and sizes the indicator to one tab. Selecting a
     * tab reports its index and moves the indicator to that tab.
     */
    @Test
    fun firstLayoutEqualizesTabsAndSelectionMovesTheIndicator() {
        val root = inflater.inflate(R.layout.search_tabs_layout, null)
        val tabLayout = root.findViewById<TabLayout>(R.id.draw_tab_layout)
        // Labels of very different lengths, so equal widths after layout can only come from the
        // equalizer.
        listOf("All", "Stickers and more", "Fonts").forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
        val controller = TabSelectionController(root) { events += it }
        // One background per tab, added before the first layout pass runs the equalizer.
        repeat(3) { controller.backgrounds += ColorDrawable(Color.BLUE) }
        // The equalizer runs on the root's layout changes; setContentView followed by idle()
        // causes the first one.
        root.addOnLayoutChangeListener(TabWidthEqualizer(controller))
        activity.setContentView(root)
        idle()
        val tabs = (0 until 3).map { controller.tabStrip.getChildAt(it) as ViewGroup }
        // All three tabs get one width, and the indicator takes that same width.
        assertEquals(1, tabs.map { it.width }.distinct().size)
        assertEquals(tabs[0].width, controller.indicator.layoutParams.width)
        assertEquals(Typeface.DEFAULT_BOLD, controller.selectedTabTextView.typeface)
        // Selecting tab 2 reports index 2, moves the indicator's left margin to that tab's left
        // edge and turns the selected text white and bold.
        tabs[2].performClick()
        idle()
        assertEquals(listOf<Any>(2), events)
        assertEquals(tabs[2].left, (controller.indicator.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        assertEquals(Color.WHITE, controller.selectedTabTextView.currentTextColor)
        // A tab's second child is its label; the deselected first tab goes back to the default
        // typeface.
        assertEquals(Typeface.DEFAULT, (tabs[0].getChildAt(1) as TextView).typeface)
    }

    /**
     * Long presses are ignored. Taps and double taps are written in the same "kind position id"
     * form that the holder test uses.
     */
    private val imageEvents = object : FeedItemEventListener {
        override fun onImageTapped(position: Int, id: Long, itemType: FeedItemType, view: SimpleDraweeView) { events += "tap $position $id" }
        override fun onImageLongPressed(position: Int, id: Long, feedItemUiModel: FeedItemUiModel, itemType: FeedItemType, draweeView: SimpleDraweeView) {}
        override fun onImageDoubleTapped(position: Int, id: Long, itemType: FeedItemType) { events += "double $position $id" }
    }

    @Test
    fun feedCellBindsItsItemAndRelaysTapDoubleTapAndAction() {
        val holder = FeedItemViewHolder(inflater, null) { it }
        holder.addListener(object : FeedItemListener {
            override fun onItemTap(position: Int, id: Long, itemType: FeedItemType, view: SimpleDraweeView) { events += "tap $position $id" }
            override fun onItemDoubleTap(position: Int, id: Long, itemType: FeedItemType) { events += "double $position $id" }
            override fun onItemUpdate(position: Int, id: Long, itemType: FeedItemType) { events += "update $position $id" }
        })
        // The second bind replaces the first, so every later event carries position 3 and id 7.
        holder.bind(1, FeedItemUiModel(5, "https://img.example/5.jpg"), emptyList())
        holder.bind(3, FeedItemUiModel(7, "https://img.example/7.jpg", 1.5f, isPremium = true, aiGeneratedInfo = "t2i"), emptyList())
        val root = holder.getContentView()
        root.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
        val image = root.findViewById<View>(R.id.zoomableItemId)
        // With a width of 300 px and a ratio of 1.5, the image is 300 / 1.5 = 200 px high.
        assertEquals(200, image.measuredHeight)
        // isPremium and aiGeneratedInfo each make their badge visible.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.imagePremiumIcon, R.id.imageAiBadge).map { root.findViewById<View>(it).visibility })
        // Offsets alternate DOWN and UP, each sent at `at` plus the offset in ms, all at (10, 10),
        // and go straight to the image view.
        fun touch(at: Long, vararg offsets: Long) = offsets.forEachIndexed { i, t ->
            image.dispatchTouchEvent(MotionEvent.obtain(at + t, at + t, if (i % 2 == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_UP, 10f, 10f, 0))
        }
        touch(SystemClock.uptimeMillis(), 0, 50)
        // One tap, then 400 ms of looper time, so the first tap is reported as a single tap before
        // the next pair starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Two taps 120 ms apart make one double tap; the expected list shows that this pair adds
        // no single tap.
        touch(SystemClock.uptimeMillis(), 0, 50, 120, 160)
        // The action view reports an update for the bound item, the third and last event.
        holder.getActionView()!!.performClick()
        assertEquals(listOf<Any>("tap 3 7", "double 3 7", "update 3 7"), events)
    }

    /**
     * Settings flags decide both features: with the AI-badge flag off, the badge stays hidden
     * despite aiGeneratedInfo; with plain click on, performClick alone counts as a tap, without
     * any touch gesture.
     */
    @Test
    fun feedFlagsSwitchTheBadgeAndThePlainClick() {
        Settings.put("feed_ai_badge_enabled", false)
        Settings.put("feed_plain_click_enabled", true)
        val delegate = FeedImageDelegate(inflater, null, { it }, false).apply { addListener(imageEvents) }
        // A null image URL still binds.
        delegate.bind(0, FeedItemUiModel(9, null, aiGeneratedInfo = "t2i"), emptyList())
        assertEquals(View.GONE, delegate.rootView.findViewById<View>(R.id.imageAiBadge).visibility)
        delegate.rootView.findViewById<View>(R.id.zoomableItemId).performClick()
        assertEquals(listOf<Any>("tap 0 9"), events)
    }

    @Test
    fun searchLayoutDecorationsAndLayoutManagersFollowTheSearchType() {
        // Half-font chooser search adds the recycler itself, and other types add the tab view.
        // Either way it sits right after the guideline, with both sizes -1 (MATCH_PARENT).
        for ((type, id) in listOf(SearchType.HALF_FONT_CHOOSER_SEARCH to R.id.searchRecyclerView, SearchType.IMAGES to R.id.searchTabs)) {
            val binding = SearchLayoutBinding.inflate(inflater, null, false)
            SearchViewUtils.applySearchLayout(binding, inflater, SearchOpenParams(type))
            val added = binding.root.getChildAt(binding.root.indexOfChild(binding.guideline) + 1)
            assertEquals(listOf(id, -1, -1), listOf(added.id, added.layoutParams.width, added.layoutParams.height))
        }
        val list = RecyclerView(activity)
        val adapter = TrackingLoadMoreAdapter<String>(arrayOf(), null, object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }, null)
        // The type strings map, in order, to list, spacing, hashtag, divider and column
        // decorations.
        val types = listOf("users", "images", "hashtag", "half_font_chooser_search", "templates")
        assertEquals(
            listOf(ListItemDecoration::class, SpacingItemDecoration::class, HashtagItemDecoration::class, DividerItemDecoration::class, ColumnItemDecoration::class),
            types.map { SearchViewUtils.createItemDecoration(activity, list, it)::class }
        )
        // Creating the decorations also pads `list`: its top padding is 8 afterwards.
        assertEquals(8, list.paddingTop)
        val managers = types.map { SearchViewUtils.createLayoutManager(activity, null, adapter, it) }
        assertEquals(listOf(LinearLayoutManager::class, StaggeredGridLayoutManager::class, GridLayoutManager::class, GridLayoutManager::class, GridLayoutManager::class), managers.map { it::class })
        // Span counts for hashtag, half_font_chooser_search and templates are 1, 4 and 3, so
        // hashtag results use a one-column grid.
        assertEquals(listOf(1, 4, 3), managers.drop(2).map { (it as GridLayoutManager).spanCount })
    }

    /**
     * The renderer marks the bound resolution as selected and shows the seek group only when
     * progress is non-null. A drag is clamped to 10, and the end label follows the bar.
     */
    @Test
    fun resolutionRendererMarksTheSelectionAndClampsTheSeekBar() {
        val renderer = ResolutionRenderer()
        val holder = renderer.createViewHolder(FrameLayout(activity), LinkedHashMap()) { events += it }
        // The test shows 10 as the lowest value a drag can give and 100 as the seek bar's max; a
        // null progress hides the seek group.
        fun model(progress: Int?) = ResolutionRendererModel("res", Format.Jpg, VideoResolution.P720, "0%", "$progress%", progress, 10, 100, contentDescription = "resolution")
        renderer.bindViewHolder(model(50), holder) { events += it }
        val b = holder.binding
        // The selector's child 1 matches P720, the bound value, and child 2 is P1080, as the later
        // click shows.
        assertEquals(listOf(false, true, false), (0 until b.videoResolutionSelector.childCount).map { b.videoResolutionSelector.getChildAt(it).isSelected })
        assertEquals(View.VISIBLE to 100, b.seekGroup.visibility to b.seekBar.max)
        // Measuring and laying out at 1000 px gives the seek bar a width for touch x positions to
        // map onto.
        b.root.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
        b.root.layout(0, 0, 1000, b.root.measuredHeight)
        fun drag(x: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { b.seekBar.onTouchEvent(MotionEvent.obtain(0, 0, it, x, 5f, 0)) }
        // Releasing at 80% of the width from 50 yields a progress action above 50 first and the
        // stop action last.
        drag(b.seekBar.width * 0.8f)
        assertTrue((events.first() as SeekProgressAction).progress > 50)
        assertEquals(SeekStopAction, events.last())
        assertEquals("${b.seekBar.progress}%", b.tvEndProgress.text.toString())
        events.clear()
        // A drag to x = 0 ends at 10, not 0, and the label shows "10%"; this drag produces no
        // progress action, only the stop action.
        drag(0f)
        assertEquals(listOf(10, "10%", listOf<Any>(SeekStopAction)), listOf(b.seekBar.progress, b.tvEndProgress.text.toString(), events.toList()))
        b.videoResolutionSelector.getChildAt(2).performClick()
        assertEquals(ResolutionAction(VideoResolution.P1080), events.last())
        renderer.bindViewHolder(model(null), holder) { }
        assertEquals(View.GONE, b.seekGroup.visibility)
    }

    /**
     * The preference screen draws each preference as a TextView row, and share labels come from
     * ShareTargetLabelProvider. ItemClickListener passes its arguments to either handler form.
     */
    @Test
    fun preferencesShareLabelsAndChooserClicks() {
        val fragment = ColorPreferenceFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "prefs").commit()
        val rows = fragment.view as LinearLayout
        // The fragment's view is a LinearLayout with one TextView row per preference, in screen
        // order.
        assertEquals(listOf("Theme colour", "Dark mode"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
        assertEquals("pref_dark_mode", fragment.preferenceScreen.getPreference(1).key)

        val labels = ShareTargetLabelProvider(activity)
        // The "more" share target has no label and gives null.
        assertEquals(listOf("Share to", "Save to gallery", null), listOf(labels.title, labels.getTargetLabel(ShareTarget.Id.GALLERY_TARGET_ID), labels.getTargetLabel(ShareTarget.Id.MORE_TARGET_ID)))

        val item = ChooserItem("font_1")
        // The three-argument form reports SELECT, then the position (4), then the item.
        ItemClickListener(TriFunction<Any?, Any?, Any?, Unit> { a, b, c -> events.add(listOf(a, b, c)) }, 4, item).onClick(null)
        // Here the event reorders its values: the item's two numbers (1, 2), then position 6, then
        // its two names.
        ItemClickListener(ItemClickHandler { events += it }, SuggestedEditItem(1, "Looks", 2, "Vintage"), 6).onClick(null)
        assertEquals(listOf(listOf(ChooserAction.SELECT, 4, item), SuggestionEvent.ItemClick(1, 2, 6, "Looks", "Vintage")), events)
    }
}

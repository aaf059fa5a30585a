package garteto.views

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.drawee.view.SimpleDraweeView
import com.picsart.home.FeedUiModel.FeedItemUiModel
import com.picsart.home.FeedUiModel.FeedItemUiModel.FeedItemType
import com.picsart.nux.domain.entity.Format
import com.picsart.nux.impl.domain.entity.VideoResolution
import com.picsart.search.data.SearchOpenParams
import com.picsart.search.ui.model.SearchType
import com.picsart.studio.apiv3.model.Settings
import garteto.adapter.TrackingLoadMoreAdapter
import garteto.databinding.SearchLayoutBinding
import garteto.decoration.SpacingItemDecoration
import garteto.feeditem.FeedImageDelegate
import garteto.feeditem.FeedItemEventListener
import garteto.feeditem.FeedItemViewHolder
import garteto.feedholder.FeedItemListener
import garteto.hashtag.HashtagItemDecoration
import garteto.renderer.ResolutionRenderer
import garteto.renderer.ResolutionRendererModel
import garteto.search.ColumnItemDecoration
import garteto.search.ListItemDecoration
import garteto.search.SearchViewUtils
import garteto.settings.action.ResolutionAction
import garteto.settings.action.SeekProgressAction
import garteto.settings.action.SeekStopAction
import garteto.settings.action.SettingsAction
import mutnauq.sucof.nevird.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedSearchRendererTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)
    private val events = ArrayList<String>()

    @After
    fun clearSettings() = Settings.clear()

    private val imageEvents = object : FeedItemEventListener {
        override fun onImageTapped(position: Int, id: Long, itemType: FeedItemType, view: SimpleDraweeView) { events += "tap $position $id" }
        override fun onImageBound(position: Int, id: Long, feedItemUiModel: FeedItemUiModel, itemType: FeedItemType, draweeView: SimpleDraweeView) { events += "long $id" }
        override fun onImageLongPressed(position: Int, id: Long, itemType: FeedItemType) { events += "double $position $id" }
    }

    private fun touch(view: View, time: Long, action: Int) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, 10f, 0))
    }

    @Test
    fun feedImageBindsAndReportsTapAndDoubleTap() {
        val delegate = FeedImageDelegate(inflater, null, { it }, false)
        delegate.addListener(imageEvents)
        delegate.bind(3, FeedItemUiModel(7, "https://img.example/7.jpg", 1.5f, isPremium = true, aiGeneratedInfo = "t2i"), emptyList())
        val root = delegate.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        val image = root.findViewById<View>(R.id.zoomableItemId)
        assertEquals(200, image.measuredHeight)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.imagePremiumIcon).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.imageAiBadge).visibility)

        val t = SystemClock.uptimeMillis()
        touch(image, t, MotionEvent.ACTION_DOWN)
        touch(image, t + 50, MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val t2 = SystemClock.uptimeMillis()
        touch(image, t2, MotionEvent.ACTION_DOWN)
        touch(image, t2 + 50, MotionEvent.ACTION_UP)
        touch(image, t2 + 120, MotionEvent.ACTION_DOWN)
        touch(image, t2 + 160, MotionEvent.ACTION_UP)
        assertEquals(listOf("tap 3 7", "double 3 7"), events)
    }

    @Test
    fun featureFlagsSwitchTheBadgeAndThePlainClick() {
        Settings.put("feed_ai_badge_enabled", false)
        Settings.put("feed_plain_click_enabled", true)
        val delegate = FeedImageDelegate(inflater, null, { it }, false)
        delegate.addListener(imageEvents)
        delegate.bind(0, FeedItemUiModel(9, null, aiGeneratedInfo = "t2i"), emptyList())
        assertEquals(View.GONE, delegate.rootView.findViewById<View>(R.id.imageAiBadge).visibility)
        assertEquals(View.GONE, delegate.rootView.findViewById<View>(R.id.imagePremiumIcon).visibility)
        delegate.rootView.findViewById<View>(R.id.zoomableItemId).performClick()
        assertEquals(listOf("tap 0 9"), events)
    }

    @Test
    fun feedCellRelaysItsPartsEventsToItsListeners() {
        val holder = FeedItemViewHolder(inflater, null) { it }
        holder.addListener(object : FeedItemListener {
            override fun onItemTap(position: Int, id: Long, itemType: FeedItemType, view: SimpleDraweeView) { events += "tap $id" }
            override fun onItemDoubleTap(position: Int, id: Long, itemType: FeedItemType) { events += "double $id" }
            override fun onItemUpdate(position: Int, id: Long, itemType: FeedItemType) { events += "update $id" }
        })
        val action = holder.getActionView()!!
        assertEquals(8, (action.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        action.performClick()
        holder.onImageLongPressed(1, 5, FeedItemType.IMAGE)
        holder.onImageTapped(1, 5, FeedItemType.IMAGE, SimpleDraweeView(activity))
        assertEquals(listOf("update -1", "double 5", "tap 5"), events)
        assertEquals(holder.container, holder.getContentView().parent)
    }

    @Test
    fun searchLayoutAddsTheListOrTabsAfterTheGuidelineFillingTheParent() {
        for ((type, id) in listOf(SearchType.HALF_FONT_CHOOSER_SEARCH to R.id.searchRecyclerView, SearchType.IMAGES to R.id.searchTabs)) {
            val binding = SearchLayoutBinding.inflate(inflater, null, false)
            SearchViewUtils.applySearchLayout(binding, inflater, SearchOpenParams(type))
            val added = binding.root.getChildAt(binding.root.indexOfChild(binding.guideline) + 1)
            assertEquals(id, added.id)
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, added.layoutParams.width)
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, added.layoutParams.height)
        }
    }

    @Test
    fun searchTypesPickDecorationAndLayoutManager() {
        val list = RecyclerView(activity)
        val adapter = TrackingLoadMoreAdapter<String>(arrayOf(), null, object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }, null)
        fun decoration(type: String) = SearchViewUtils.createItemDecoration(null, list, type)
        fun manager(type: String) = SearchViewUtils.createLayoutManager(activity, null, adapter, type)
        assertTrue(decoration("users") is ListItemDecoration)
        assertTrue(decoration("hashtag") is HashtagItemDecoration)
        assertTrue(decoration("half_font_chooser_search") is androidx.recyclerview.widget.n)
        assertTrue(decoration("templates") is ColumnItemDecoration)
        assertTrue(SearchViewUtils.createItemDecoration(Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).get(), list, "images") is SpacingItemDecoration)
        assertEquals(8, list.paddingTop)
        assertTrue(manager("users") is LinearLayoutManager && manager("users") !is GridLayoutManager)
        assertEquals(2, (manager("stickers") as StaggeredGridLayoutManager).spanCount)
        assertEquals(1, (manager("hashtag") as GridLayoutManager).spanCount)
        assertEquals(4, (manager("half_font_chooser_search") as GridLayoutManager).spanCount)
        assertEquals(3, (manager("templates") as GridLayoutManager).spanCount)
    }

    @Test
    fun resolutionRendererMarksTheSelectionAndClampsTheSeekBar() {
        val actions = ArrayList<SettingsAction>()
        val renderer = ResolutionRenderer()
        val holder = renderer.createViewHolder(FrameLayout(activity), LinkedHashMap()) { actions += it }
        fun model(progress: Int?) = ResolutionRendererModel(
            "res", Format.Jpg, VideoResolution.P720, "0%", "$progress%", progress, 10, 100, contentDescription = "resolution"
        )
        renderer.bindViewHolder(model(50), holder, { actions += it })
        val options = holder.binding.videoResolutionSelector
        assertEquals(VideoResolution.entries.size, options.childCount)
        assertEquals(listOf(false, true, false), (0 until options.childCount).map { options.getChildAt(it).isSelected })
        assertEquals(View.VISIBLE, holder.binding.seekGroup.visibility)
        assertEquals(100, holder.binding.seekBar.max)

        val seekBar = holder.binding.seekBar
        seekBar.keyProgressIncrement = 5
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        assertEquals(listOf(SeekProgressAction(45), SeekStopAction), actions)
        assertEquals("45%", holder.binding.tvEndProgress.text.toString())

        actions.clear()
        renderer.bindViewHolder(model(12), holder, { actions += it })
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        assertEquals(10, seekBar.progress)
        assertEquals(listOf<SettingsAction>(SeekStopAction), actions)
        assertEquals("10%", holder.binding.tvEndProgress.text.toString())

        actions.clear()
        (options.getChildAt(2) as TextView).performClick()
        assertEquals(listOf<SettingsAction>(ResolutionAction(VideoResolution.P1080)), actions)
        renderer.bindViewHolder(model(null), holder, { actions += it })
        assertEquals(View.GONE, holder.binding.seekGroup.visibility)
    }
}

/*
 * Builds the result area of the search screen according to the search type. applySearchLayout
 * inserts either a bare RecyclerView or an inflated tabs layout into the root ConstraintLayout,
 * and the decoration and layout manager factories choose spacing and column counts per type. Both
 * factories branch on the same type string in the same order: list types first, then staggered
 * types, then the hashtag and half font chooser literals, with every other type falling back to a
 * column grid. A type matching several cases always takes the first.
 */
package garteto.search

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.picsart.search.Action
import com.picsart.search.BasePagingState
import com.picsart.search.data.SearchOpenParams
import com.picsart.search.navigation.navigators.SearchItemClickNavigator
import com.picsart.search.ui.model.SearchType
import com.picsart.search.ui.util.SearchItemClickListener
import com.picsart.social.CardItem
import com.tokens.spacing.SpacingSystem
import kotlinx.coroutines.flow.FlowCollector
import mutnauq.sucof.nevird.R
import garteto.adapter.TrackingLoadMoreAdapter
import garteto.databinding.SearchLayoutBinding
import garteto.decoration.SpacingItemDecoration
import garteto.clipboard.ClipboardHelper
import garteto.hashtag.HashtagItemDecoration
import garteto.paging.SearchPagingState
import garteto.resources.ResourceCompatUtils
import garteto.theme.color.palette.ThemeColors
import garteto.device.DeviceInfo
import garteto.viewmodel.SearchViewModel

/**
 * Helper functions for setting up the search screen views
 */
object SearchViewUtils {

    /**
     * Applies the appropriate search layout based on search type.
     */
    fun applySearchLayout(
        binding: SearchLayoutBinding,
        layoutInflater: LayoutInflater,
        searchParams: SearchOpenParams
    ) {
        val constraintLayout = binding.root
        val searchType = searchParams.type
        val recentSearchGuideLine = binding.guideline

        // The half font chooser gets a surface-coloured RecyclerView created in code; every other
        // type gets the inflated tabs layout on the background colour.
        if (searchType == SearchType.HALF_FONT_CHOOSER_SEARCH) {
            constraintLayout.setBackgroundColor(ThemeColors.surfaceColor())
            val searchRecyclerView = RecyclerView(constraintLayout.context).apply { id = R.id.searchRecyclerView }
            // Inserting right after the guideline in child order draws the new view above earlier
            // children and below later ones; the 0 by 0 params mean its size comes from the
            // constraints set next.
            constraintLayout.addView(
                searchRecyclerView,
                constraintLayout.indexOfChild(recentSearchGuideLine) + 1,
                ConstraintLayout.LayoutParams(0, 0).also {
                    it.topMargin = SpacingSystem.S8.getPxValueInt()
                }
            )
            ConstraintSet().apply {
                // Cloning after addView captures the new view, and applyTo pins it to all four
                // parent edges so it fills the parent apart from its top margin.
                clone(constraintLayout)
                connect(R.id.searchRecyclerView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.searchRecyclerView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.searchRecyclerView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(R.id.searchRecyclerView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                applyTo(constraintLayout)
            }
        } else {
            constraintLayout.setBackgroundColor(ThemeColors.backgroundColor())
            constraintLayout.addView(
                layoutInflater.inflate(R.layout.search_tabs_layout, constraintLayout, false),
                constraintLayout.indexOfChild(recentSearchGuideLine) + 1,
                ConstraintLayout.LayoutParams(0, 0),
            )
            ConstraintSet().apply {
                clone(constraintLayout)
                // These constraints target R.id.searchTabs, so they only place the inflated view
                // if its root carries that id.
                connect(R.id.searchTabs, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.searchTabs, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.searchTabs, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(R.id.searchTabs, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                applyTo(constraintLayout)
            }
        }
    }

    /**
     * Creates a SearchItemClickListener.
     */
    @Suppress("UNCHECKED_CAST")
    fun createItemClickListener(
        application: Application?,
        searchViewModel: SearchViewModel<*, *>?,
        searchItemClickNavigator: SearchItemClickNavigator,
        pushEventFlow: FlowCollector<*>,
        openParams: SearchOpenParams,
        pagingState: SearchPagingState
    ): SearchItemClickListener {
        // Type arguments are erased, so the cast checks only that the view model is a
        // SearchViewModel; a null view model makes the non-null cast throw, while a null
        // application just passes a null context.
        return SearchItemClickListener(
            application?.applicationContext,
            searchViewModel as SearchViewModel<Action, BasePagingState<CardItem>>,
            searchItemClickNavigator,
            pushEventFlow,
            openParams,
            pagingState
        )
    }

    /**
     * Creates the appropriate item decoration based on search type.
     */
    fun createItemDecoration(
        activity: FragmentActivity?,
        recyclerView: RecyclerView,
        searchType: String?
    ): RecyclerView.ItemDecoration {
        return when (searchType) {
            in SearchLayoutConfig.listTypes -> ListItemDecoration()
            in SearchLayoutConfig.staggeredTypes -> {
                // Without an activity the spacing is 0. Example: a 16px dimension gives 8px half
                // spacing, applied as padding on all four sides of the recycler.
                val spacing = activity?.resources?.getDimension(R.dimen.spacing_200)?.toInt() ?: 0
                val halfSpacing = spacing / 2
                // This factory also mutates the RecyclerView, so a later call for another type
                // does not clear this padding.
                recyclerView.setPadding(halfSpacing, halfSpacing, halfSpacing, halfSpacing)
                // Falls back to two staggered columns when no activity is available.
                SpacingItemDecoration(
                    spacing,
                    halfSpacing,
                    spacing,
                    spacing,
                    if (activity != null) DeviceInfo.staggeredSpanCount(activity) else 2,
                )
            }
            "hashtag" -> {
                // One column on normal screens, two on large ones, and two when no activity is
                // passed.
                HashtagItemDecoration(
                    if (activity != null) {
                        if (ClipboardHelper.isLargeScreen(activity)) 2 else 1
                    } else {
                        2
                    }
                )
            }
            "half_font_chooser_search" -> {
                // Uses the separator drawable when it loads; otherwise the divider keeps its
                // default drawable.
                DividerItemDecoration(
                    recyclerView.context,
                    RecyclerView.HORIZONTAL
                ).apply {
                    ResourceCompatUtils.DrawableLoader.getDrawable(
                        recyclerView.resources,
                        R.drawable.separator,
                        null
                    )?.let {
                        setDrawable(it)
                    }
                }
            }
            else -> {
                val spanCount = DeviceInfo.gridSpanCount(activity)
                // Grid types get 8dp top and side padding; other types get 2dp on top and no side
                // padding.
                var topPadding = if (searchType in SearchLayoutConfig.gridTypes) {
                    DeviceInfo.dpToPx(8f)
                } else {
                    DeviceInfo.dpToPx(2f)
                }
                val sidePadding = if (searchType in SearchLayoutConfig.gridTypes) {
                    DeviceInfo.dpToPx(8f)
                } else {
                    0
                }
                // Round the top padding up to an even value
                topPadding = if (topPadding % 2 != 0) topPadding + 1 else topPadding

                // Example: if 2dp converts to 3px the top padding becomes 4px, while 8dp
                // converting to 16px stays 16px.
                ColumnItemDecoration(
                    spanCount,
                    sidePadding,
                    topPadding
                )
            }
        }
    }

    /**
     * Creates the appropriate layout manager based on search type.
     */
    fun createLayoutManager(
        context: Context,
        activity: FragmentActivity?,
        resultsAdapter: TrackingLoadMoreAdapter<*>,
        searchType: String?
    ): RecyclerView.LayoutManager {
        return when (searchType) {
            in SearchLayoutConfig.listTypes -> {
                LinearLayoutManager(LinearLayoutManager.VERTICAL, false)
            }
            in SearchLayoutConfig.staggeredTypes -> {
                StaggeredGridLayoutManager(
                    DeviceInfo.staggeredSpanCount(context),
                    StaggeredGridLayoutManager.VERTICAL,
                )
            }
            "hashtag" -> {
                // Same one-or-two column rule as the hashtag decoration, and the span lookup is
                // given that column count.
                val columns = if (ClipboardHelper.isLargeScreen(context)) 2 else 1
                GridLayoutManager(columns).apply {
                    spanSizeLookup = AdapterSpanSizeLookup(resultsAdapter, columns)
                }
            }
            "half_font_chooser_search" -> {
                GridLayoutManager(context.resources.getInteger(R.integer.Base_TextAppearance_AppCompat_Title_Inverse)).apply {
                    // Inside apply, spanCount is the grid manager's own span count, so the lookup
                    // always matches the count the manager was built with.
                    spanSizeLookup = AdapterSpanSizeLookup(resultsAdapter, spanCount)
                }
            }
            else -> {
                // Columns come from the same gridSpanCount call with the same activity that the
                // column decoration uses, keeping the decoration and grid in step.
                val columns = DeviceInfo.gridSpanCount(activity)
                GridLayoutManager(columns).apply {
                    spanSizeLookup = AdapterSpanSizeLookup(resultsAdapter, spanCount)
                }
            }
        }
    }
}

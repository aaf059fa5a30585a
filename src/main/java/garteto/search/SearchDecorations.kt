/*
 * Sets item offsets for search results: a fixed gap under list rows and even column padding in
 * grids. A span size lookup lets full-span items fill a whole grid row.
 */
package garteto.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import garteto.adapter.TrackingLoadMoreAdapter
import garteto.device.DeviceInfo

/** List rows: a 1dp gap under each row. */
class ListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, DeviceInfo.dpToPx(1f))
    }
}

/**
 * Grid cells of spanCount columns: topPadding above each cell, sidePadding at the outer edges,
 * and the gaps between columns shared so every cell keeps the same width.
 */
class ColumnItemDecoration(
    private val spanCount: Int,
    private val sidePadding: Int,
    private val topPadding: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The column is worked out from the adapter position alone.
        val column = parent.getChildAdapterPosition(view) % spanCount
        // With spanCount 3 and sidePadding 12, columns 0 to 2 get left 12, 8, 4 and right 4, 8,
        // 12, so each cell loses 16 and all widths match. Integer division rounds when sidePadding
        // is no multiple of spanCount.
        outRect.left = sidePadding - column * sidePadding / spanCount
        outRect.right = (column + 1) * sidePadding / spanCount
        outRect.top = topPadding
        outRect.bottom = 0
    }
}

/** Items that take a whole row of a grid (headers, the loading footer). */
interface FullSpanItem

/** Gives FullSpanItems all columns and every other item one. */
class AdapterSpanSizeLookup(
    private val adapter: TrackingLoadMoreAdapter<*>,
    private val columns: Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (position < adapter.itemCount && adapter.getItem(position) is FullSpanItem) columns else 1
}

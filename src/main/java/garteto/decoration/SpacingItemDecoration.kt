/*
 * Sets each cell's offsets from its adapter position and the item count. The side insets are
 * fixed, and the top and bottom insets depend on whether the cell is among the first or last
 * spanCount positions.
 */
package garteto.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a staggered grid of spanCount columns: half of horizontal on each side of a cell,
 * half of vertical between rows, top above the first row and bottom under every cell of the last.
 */
class SpacingItemDecoration(
    private val horizontal: Int,
    private val vertical: Int,
    private val top: Int,
    private val bottom: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION (-1) for a view being removed, which falls outside the first-row range.
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        // Integer halves: a horizontal of 15 gives 7 on each side.
        outRect.left = horizontal / 2
        outRect.right = horizontal / 2
        // With spanCount 2, positions 0 and 1 get top.
        outRect.top = if (position in 0 until spanCount) top else vertical / 2
        // With 5 items and spanCount 2, count - spanCount is 3, so positions 3 and 4 get bottom;
        // an empty state gives every cell the half gap.
        outRect.bottom = if (count > 0 && position >= count - spanCount) bottom else vertical / 2
    }
}

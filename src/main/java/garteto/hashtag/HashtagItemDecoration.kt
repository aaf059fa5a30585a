/*
 * Gives each row its side margins according to its column, which is worked out from its adapter
 * position.
 */
package garteto.hashtag

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import garteto.device.DeviceInfo

/** Hashtag rows in one or two columns: 16dp outer margins, 8dp between the two columns. */
class HashtagItemDecoration(private val columns: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val outer = DeviceInfo.dpToPx(16f)
        val inner = DeviceInfo.dpToPx(4f)
        // Example with 2 columns: position 5 is column 1, so it gets 4dp on the left and 16dp on
        // the right. The two adjacent 4dp insets together make the 8dp gap.
        val column = if (columns > 1) parent.getChildAdapterPosition(view) % columns else 0
        outRect.left = if (column == 0) outer else inner
        // With one column, column 0 is also the last column, so both sides get 16dp.
        outRect.right = if (column == columns - 1) outer else inner
        outRect.top = 0
        outRect.bottom = DeviceInfo.dpToPx(8f)
    }
}

/*
 * Asks for the next page when the item four from the end is bound, or the last item in lists of
 * four or fewer.
 */
package garteto.adapter

import androidx.recyclerview.widget.DiffUtil
import com.picsart.viewtracker.ViewTrackerWrapper

abstract class LoadMoreBaseAdapter<T, V : BaseViewHolder<T>>(
    val loadMore: () -> Unit,
    diffItemCallback: DiffUtil.ItemCallback<T>,
    viewTracker: ViewTrackerWrapper<T>?
) : BaseDiffAdapter<T, V>(
    diffItemCallback, viewTracker
) {
    override fun onBindViewHolder(holder: V, position: Int) {
        super.onBindViewHolder(holder, position)
        val bindingAdapterPosition = holder.bindingAdapterPosition
        val checkPosition = if (itemCount > LOAD_DATA_THRESHOLD) {
            itemCount - LOAD_DATA_THRESHOLD
        } else {
            itemCount - 1
        }
        // Example: 20 items trigger at position 16 and 3 items at position 2; the empty check
        // stops a -1 check position from matching.
        if (differ.currentList.isNotEmpty() && (bindingAdapterPosition == checkPosition)) {
            loadMore.invoke()
        }
    }

    companion object {
        private const val LOAD_DATA_THRESHOLD = 4
    }
}

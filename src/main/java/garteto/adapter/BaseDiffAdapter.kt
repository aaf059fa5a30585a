/*
 * Keeps a RecyclerView adapter's items in an AsyncListDiffer, so item count and item lookups read
 * its current list. Each bind also reports the view to the optional view tracker with the scroll
 * direction, and submitItems stops tracking, hands over the list and restarts tracking when items
 * are present.
 */
package garteto.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.picsart.viewtracker.ViewTrackerWrapper

abstract class BaseDiffAdapter<ITEM_TYPE, VH : BaseViewHolder<ITEM_TYPE>>(
    val differCallback: DiffUtil.ItemCallback<ITEM_TYPE>,
    val viewTracker: ViewTrackerWrapper<ITEM_TYPE>?
) : RecyclerView.Adapter<VH>() {

    /**
     * Built on first access rather than while the adapter is being constructed.
     */
    private val lazyDiffer = lazy { AsyncListDiffer(this, differCallback) }

    val differ: AsyncListDiffer<ITEM_TYPE> by lazyDiffer

    internal var lastPosition = 0
    override fun getItemCount(): Int = differ.currentList.size

    fun getItem(position: Int): ITEM_TYPE {
        return differ.currentList[position]
    }

    fun isListEmpty() = differ.currentList.isEmpty()


    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        viewTracker?.let {
            // A position past the previously bound one counts as scrolling down.
            it.setScrollingDown(position > lastPosition)
            lastPosition = position
            it.addViewForAnalytics(holder.itemView, item, holder.adapterPosition)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            holder.bindWithPayloads(getItem(position), payloads)
        } else {
            // Empty payloads mean a full rebind, which the base implementation routes to the
            // two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun submitItems(items: List<ITEM_TYPE>, runnable: Runnable?) {
        viewTracker?.removeTrackingMec()
        differ.submitList(items, runnable)
        // AsyncListDiffer swaps the list synchronously only for a first or empty list; otherwise
        // this check still sees the previous items until the background diff is dispatched.
        if (getCurrentItems().isNotEmpty()) viewTracker?.startTracking(true)
    }
    fun getCurrentItems(): List<ITEM_TYPE> {
        return differ.currentList
    }

}

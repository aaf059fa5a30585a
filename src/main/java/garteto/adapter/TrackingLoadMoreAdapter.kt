/*
 * A delegate-driven ListAdapter that tracks each bound view and requests more data near the end of
 * the list. View-type lookup, holder creation and holder callbacks are forwarded to an
 * AdapterDelegatesManager. The forwarding overrides for view type, creation, recycling and failed
 * recycling are final, while attach, detach and the two bind methods stay open. Each bind runs
 * delegate binding, then tracking, then checkLoadMore, which fires the optional loadMore callback
 * at a fixed distance from the end.
 */
package garteto.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.picsart.viewtracker.ViewTrackerWrapper
import garteto.delegates.AdapterDelegate
import garteto.delegates.AdapterDelegatesManager

open class TrackingLoadMoreAdapter<T>(
    adapterDelegate: Array<AdapterDelegate<T>>,
    private val loadMore: (() -> Unit)?,
    callback: DiffUtil.ItemCallback<T>,
    val viewTracker: ViewTrackerWrapper<T>?
) : ListAdapter<T, RecyclerView.ViewHolder>(callback) {

    internal var lastPosition = 0

    private val delegateManager = AdapterDelegatesManager<T>(adapterDelegate)

    final override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(position, getItem(position))
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.createViewHolder(parent, viewType)
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        return delegateManager.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        return delegateManager.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        return delegateManager.onViewDetachedFromWindow(holder)
    }

    final override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return delegateManager.onFailedToRecycleView(holder)
    }

    /**
     * Fires only for full binds, because any non-empty payload list skips it, so partial updates
     * never page. Example: with 10 items the check position is 6; with 4 items it is 3, the last
     * item.
     */
    fun checkLoadMore(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>? = null) {
        val bindingAdapterPosition = holder.bindingAdapterPosition
        val checkPosition = if (itemCount > LOAD_DATA_THRESHOLD) {
            itemCount - LOAD_DATA_THRESHOLD
        } else {
            itemCount - 1
        }
        if ((payloads == null || payloads.isEmpty())
            && currentList.isNotEmpty()
            && (bindingAdapterPosition == checkPosition)
        ) {
            loadMore?.invoke()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.bind(getItem(position), position, holder)
        viewTracker?.let {
            it.setScrollingDown(position > lastPosition)
            // Direction compares the adapter position with the stored value, which is then
            // replaced by the holder's absolute position.
            lastPosition = holder.absoluteAdapterPosition
            it.addViewForAnalytics(holder.itemView, getItem(position), position)
        }
        checkLoadMore(holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        delegateManager.bindWithPayloads(getItem(position), position, holder, payloads)
        viewTracker?.let {
            it.setScrollingDown(position > lastPosition)
            lastPosition = holder.absoluteAdapterPosition
            it.addViewForAnalytics(holder.itemView, getItem(position), position)
        }
        checkLoadMore(holder, payloads)
    }

    fun submitItems(items: List<T>, runnable: Runnable?) {
        submitList(items, runnable)
        // submitList diffs off the main thread unless the list is the first or an empty one, so
        // this check may still read the previous items.
        if (getCurrentItems().isNotEmpty()) viewTracker?.startTracking(true)
    }
    fun getCurrentItems(): List<T> = currentList

    final override fun getItemCount(): Int = currentList.size

    /**
     * Widened to public so callers outside subclasses can read items; it indexes currentList
     * directly.
     */
    public final override fun getItem(position: Int): T = currentList[position]


    companion object {
        private const val LOAD_DATA_THRESHOLD = 4
    }
}

/*
 * A ListAdapter that hands view-type lookup, holder creation, binding and holder lifecycle
 * callbacks to an AdapterDelegatesManager built from the given delegates. After every bind, full
 * or with payloads, trackItemView passes the view and item to the optional view tracker, together
 * with a scroll direction derived from the last tracked position.
 */
package garteto.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.picsart.viewtracker.ViewTrackerWrapper
import garteto.delegates.AdapterDelegate
import garteto.delegates.AdapterDelegatesManager
import garteto.diff.DiffCallback

class TrackingListAdapter<T> internal constructor(
    adapterDelegate: Array<AdapterDelegate<T>>,
    diffCallback: DiffCallback<T>,
    val viewTracker: ViewTrackerWrapper<T>? = null,
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    internal var lastPosition = 0

    private val delegateManager = AdapterDelegatesManager(adapterDelegate)

    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(position, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.createViewHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        return delegateManager.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        return delegateManager.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        return delegateManager.onViewDetachedFromWindow(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return delegateManager.onFailedToRecycleView(holder)
    }

    /**
     * Scrolling down means the bound position exceeds lastPosition, which is then set to the
     * holder's absolute position; with no tracker nothing is reported and lastPosition stays
     * unchanged.
     */
    fun trackItemView(holder: RecyclerView.ViewHolder, position: Int) {
        viewTracker?.let {
            it.setScrollingDown(position > lastPosition)
            lastPosition = holder.absoluteAdapterPosition
            it.addViewForAnalytics(holder.itemView, getItem(position), position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.bind(getItem(position), position, holder)
        trackItemView(holder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads, empty or not, go straight to the delegate manager rather than falling back to
        // the two-argument bind, and the view is tracked again.
        delegateManager.bindWithPayloads(getItem(position), position, holder, payloads)
        trackItemView(holder, position)
    }
}

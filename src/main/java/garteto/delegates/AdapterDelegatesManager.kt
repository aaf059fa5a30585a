/*
 * Maps each item to a delegate by array order, and every later adapter call back to a delegate by
 * view type. The adapter calls getItemViewType, then createViewHolder with that type, then bind or
 * bindWithPayloads and the lifecycle hooks. Each of these reads the holder's stored itemViewType,
 * so the order of the delegates must stay fixed for as long as the adapter lives.
 */
package garteto.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Routes adapter calls to delegates. A view type is the index of the first delegate that accepts
 * the item, so every holder finds its delegate again through its item view type.
 */
class AdapterDelegatesManager<T>(private val delegates: Array<AdapterDelegate<T>>) {

    fun getItemViewType(position: Int, item: T): Int {
        // The first match wins: if delegates A and B both accept an item, its type is 0 and B
        // never sees it.
        val index = delegates.indexOfFirst { it.isForViewType(item, position) }
        if (index < 0) {
            // An item that no delegate accepts is an error and does not fall back to a default
            // row.
            throw IllegalArgumentException("No AdapterDelegate accepts the item at position $position")
        }
        return index
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateFor(viewType).onCreateViewHolder(parent)

    fun bind(item: T, position: Int, holder: RecyclerView.ViewHolder) {
        // The empty list asks the delegate for a full bind.
        delegateFor(holder.itemViewType).onBindViewHolder(item, position, holder, emptyList())
    }

    fun bindWithPayloads(item: T, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Payloads pass through unchanged; an empty list from the adapter also means a full bind.
        delegateFor(holder.itemViewType).onBindViewHolder(item, position, holder, payloads)
    }

    fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegateFor(holder.itemViewType).onViewRecycled(holder)
    }

    fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegateFor(holder.itemViewType).onViewAttachedToWindow(holder)
    }

    fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegateFor(holder.itemViewType).onViewDetachedFromWindow(holder)
    }

    fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegateFor(holder.itemViewType).onFailedToRecycleView(holder)

    private fun delegateFor(viewType: Int): AdapterDelegate<T> =
        delegates.getOrNull(viewType) ?: throw IllegalArgumentException("No AdapterDelegate for view type $viewType")
}

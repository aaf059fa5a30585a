/*
 * A base for one row kind handled by AdapterDelegatesManager. The manager asks isForViewType to
 * pick the delegate, then forwards creation, binding and the holder lifecycle calls to it.
 */
package garteto.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of row of a delegate list: it says which items it shows, creates their holders and
 * binds them. The lifecycle calls default to doing nothing.
 */
abstract class AdapterDelegate<T> {
    abstract fun isForViewType(item: T, position: Int): Boolean

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /** An empty payload list asks for a full bind. */
    abstract fun onBindViewHolder(item: T, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>)

    open fun onViewRecycled(holder: RecyclerView.ViewHolder) {}

    open fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {}

    open fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {}

    /**
     * False, like RecyclerView's own default, lets the failed holder be dropped instead of reused.
     */
    open fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = false
}

package garteto.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Generic BaseViewHolder class that binds data to a view
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Function that binds data to view
     */
    abstract fun bind(item: T)

    /**
     * Function that binds payloads to view
     */
    open fun bindWithPayloads(item: T, payloads: List<Any>) {}

}

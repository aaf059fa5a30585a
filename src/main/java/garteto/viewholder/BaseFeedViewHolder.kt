/*
 * Subclasses supply rootView, and context is read from it on each access; listeners keep insertion
 * order without duplicates.
 */
package garteto.viewholder

import android.content.Context
import android.view.View

/** A part of a feed cell: its root view and the listeners its events go to. */
abstract class BaseFeedViewHolder<L, V : View> {
    abstract val rootView: V

    @JvmField
    val listeners = ArrayList<L>()

    val context: Context get() = rootView.context

    fun addListener(listener: L) {
        if (listener !in listeners) listeners.add(listener)
    }
}

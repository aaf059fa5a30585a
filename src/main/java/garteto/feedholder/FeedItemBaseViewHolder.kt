/*
 * The root is a vertical LinearLayout made in the constructor, so the parts appear from top to
 * bottom in the order setupViews adds them. Subclasses supply the parts through the three getters.
 */
package garteto.feedholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A feed cell made of parts stacked in container: the content, then the action and secondary
 * views when there are any. The subclass builds its parts, then calls setupViews.
 */
abstract class FeedItemBaseViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?
) : RecyclerView.ViewHolder(LinearLayout(layoutInflater.context).apply { orientation = LinearLayout.VERTICAL }) {

    @JvmField
    val container: ViewGroup = itemView as ViewGroup

    @JvmField
    val listeners = ArrayList<FeedItemListener>()

    abstract fun getContentView(): View

    abstract fun getActionView(): View?

    abstract fun getSecondaryView(): View?

    fun setupViews() {
        // Call this only once: a second call would add views that already have a parent, and
        // addView throws IllegalStateException.
        container.addView(getContentView())
        getActionView()?.let { container.addView(it) }
        getSecondaryView()?.let { container.addView(it) }
    }

    fun addListener(listener: FeedItemListener) {
        // Skips a listener that is already present (compared with equals), so each listener is
        // notified once.
        if (listener !in listeners) listeners.add(listener)
    }
}

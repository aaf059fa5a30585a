/*
 * Calls onEndReached when a downward scroll reaches the bottom of a list, unless the listener is
 * disabled.
 */
package garteto.challenge3

import androidx.recyclerview.widget.RecyclerView

/**
 * Watches a list for reaching its end. [enabled] off stops the end calls, e.g. once the last page
 * is in.
 */
abstract class ScrollListener : RecyclerView.OnScrollListener() {
    @JvmField
    var enabled = true

    /** Called on a downward scroll that leaves nothing more to scroll. */
    open fun onEndReached(recyclerView: RecyclerView) {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning false means
        // no more content lies below.
        if (enabled && dy > 0 && !recyclerView.canScrollVertically(1)) {
            onEndReached(recyclerView)
        }
    }
}

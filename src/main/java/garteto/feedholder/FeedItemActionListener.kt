/*
 * Two callback contracts for feed cells. One is a single-method action listener that Kotlin code
 * can pass as a lambda; the other is a cell listener whose tap also passes the image view.
 */
package garteto.feedholder

import com.facebook.drawee.view.SimpleDraweeView
import com.picsart.home.FeedUiModel.FeedItemUiModel.FeedItemType

/** Events of a feed cell's action button. */
fun interface FeedItemActionListener {
    /**
     * FeedActionButtonDelegate calls this on a tap and passes -1 for position and id when nothing
     * is bound.
     */
    fun onItemChanged(position: Int, id: Long, feedItemType: FeedItemType)
}

/** What a whole feed cell reports to its owner (the feed adapter). */
interface FeedItemListener {
    fun onItemTap(position: Int, id: Long, itemType: FeedItemType, view: SimpleDraweeView)

    fun onItemDoubleTap(position: Int, id: Long, itemType: FeedItemType)

    fun onItemUpdate(position: Int, id: Long, itemType: FeedItemType)
}

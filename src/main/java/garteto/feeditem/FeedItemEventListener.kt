/*
 * Callback contract for taps, long presses and double taps on a feed cell's image. Only the long
 * press receives the whole item model; the others get its position, id and type.
 */
package garteto.feeditem

import com.facebook.drawee.view.SimpleDraweeView
import com.picsart.home.FeedUiModel

/** Events of a feed cell's image. */
interface FeedItemEventListener {
    fun onImageTapped(position: Int, id: Long, itemType: FeedUiModel.FeedItemUiModel.FeedItemType, view: SimpleDraweeView)

    fun onImageLongPressed(
        position: Int,
        id: Long,
        feedItemUiModel: FeedUiModel.FeedItemUiModel,
        itemType: FeedUiModel.FeedItemUiModel.FeedItemType,
        draweeView: SimpleDraweeView
    )

    fun onImageDoubleTapped(position: Int, id: Long, itemType: FeedUiModel.FeedItemUiModel.FeedItemType)
}

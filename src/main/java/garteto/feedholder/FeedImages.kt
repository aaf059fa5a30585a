/*
 * Labels a feed image view for accessibility with the id of the bound item.
 */
package garteto.feedholder

import com.facebook.drawee.view.SimpleDraweeView
import com.picsart.home.FeedUiModel

/** Prepares the view for the item's image: its description, before the image loads. */
fun SimpleDraweeView.bindImage(item: FeedUiModel.FeedItemUiModel) {
    // Example: item id 42 gives "feed_item_42".
    contentDescription = "feed_item_${item.id}"
}

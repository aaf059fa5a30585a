/*
 * A Boolean result callback that can be used as a Kotlin function; it acts only for kind 24.
 */
package garteto.imageload

import com.picsart.home.FeedUiModel
import com.picsart.logger.PALog

/** Image load result callback shared by several owners; kind 24 is a feed item's image. */
class ImageLoadCallback(private val owner: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        when (kind) {
            // Only a failed load is logged, with the item's id. For kind 24 the owner must be a
            // FeedItemUiModel, or the cast throws.
            24 -> if (!loaded) PALog.debug("feed", "image of item ${(owner as FeedUiModel.FeedItemUiModel).id} not loaded")
        }
    }
}

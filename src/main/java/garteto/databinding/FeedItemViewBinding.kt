/*
 * Gives typed access to the feed item layout: inflate builds the root ConstraintLayout, looks up
 * its four children once and keeps them in fields, so a cell does not search the view tree again
 * on each bind.
 */
package garteto.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import mutnauq.sucof.nevird.R

/** Views of feed_item_view.xml. */
class FeedItemViewBinding private constructor(
    @JvmField val root: ConstraintLayout,
    @JvmField val zoomableItemId: SimpleDraweeView,
    @JvmField val likeAnimationView: ImageView,
    @JvmField val imagePremiumIcon: ImageView,
    @JvmField val imageAiBadge: ImageView
) {
    companion object {
        /** Inflated with parent's layout params but not attached; the cell adds it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FeedItemViewBinding {
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            val root = inflater.inflate(R.layout.feed_item_view, parent, false) as ConstraintLayout
            // Each child is found by id anywhere under root, nested views included.
            return FeedItemViewBinding(
                root,
                root.findViewById(R.id.zoomableItemId),
                root.findViewById(R.id.likeAnimationView),
                root.findViewById(R.id.imagePremiumIcon),
                root.findViewById(R.id.imageAiBadge)
            )
        }
    }
}

/*
 * Builds a feed cell from an image delegate and an action button delegate, both placed in the base
 * holder's container. This holder registers itself as a listener on both of them. Image taps,
 * double taps and item changes arrive from the delegates. They are passed on to this holder's own
 * listeners as onItemTap, onItemDoubleTap and onItemUpdate, with the same arguments.
 */
package garteto.feeditem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.picsart.home.FeedUiModel
import com.tokens.guide.ControlsGuide
import garteto.badge.BadgeProvider
import garteto.dimension.dpToPx
import garteto.feedholder.FeedActionButtonDelegate
import garteto.feedholder.FeedItemActionListener
import garteto.feedholder.FeedItemBaseViewHolder

class FeedItemViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    badgeProvider: BadgeProvider,
) : FeedItemBaseViewHolder(layoutInflater, parent), FeedItemActionListener, FeedItemEventListener {

    /**
     * Passing false for skipRounding gives the image rounded corners.
     */
    private val contentHolder: FeedImageDelegate = FeedImageDelegate(layoutInflater, container, badgeProvider, false)
    private val actionHolder: FeedActionButtonDelegate =
        FeedActionButtonDelegate(layoutInflater, container, badgeProvider)

    init {
        setupViews()
        // The action button gets the MD control size. It also gets an 8 dp top margin, converted
        // to pixels, but only when its layout params are ConstraintLayout params.
        actionHolder.actionButton.setControl(ControlsGuide.MD)
        (actionHolder.actionButton.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = dpToPx(8.0f).toInt()
        // Registering this holder on both delegates routes their callbacks into the overrides
        // below.
        contentHolder.addListener(this)
        actionHolder.addListener(this)
    }

    /** Hands the cell's item to both delegates; non-empty payloads keep the image. */
    fun bind(position: Int, item: FeedUiModel.FeedItemUiModel, payloads: List<Any>) {
        contentHolder.bind(position, item, payloads)
        // The action delegate is rebound on every call, whether or not there are payloads.
        actionHolder.bind(position, item)
    }

    override fun getActionView(): View? = actionHolder.actionButton

    override fun getSecondaryView(): View? = null

    override fun getContentView(): View = contentHolder.rootView

    override fun onImageTapped(
        position: Int,
        id: Long,
        itemType: FeedUiModel.FeedItemUiModel.FeedItemType,
        view: SimpleDraweeView,
    ) {
        // Each listener receives the same position, id, type and drawee view.
        listeners.forEach { listener ->
            listener.onItemTap(position, id, itemType, view)
        }
    }

    override fun onImageLongPressed(
        position: Int,
        id: Long,
        feedItemUiModel: FeedUiModel.FeedItemUiModel,
        itemType: FeedUiModel.FeedItemUiModel.FeedItemType,
        draweeView: SimpleDraweeView,
    ) {
    }

    override fun onImageDoubleTapped(
        position: Int,
        id: Long,
        itemType: FeedUiModel.FeedItemUiModel.FeedItemType,
    ) {
        listeners.forEach { listener ->
            listener.onItemDoubleTap(position, id, itemType)
        }
    }

    override fun onItemChanged(
        position: Int,
        id: Long,
        feedItemType: FeedUiModel.FeedItemUiModel.FeedItemType,
    ) {
        // Change notifications are relayed the same way, as onItemUpdate with unchanged arguments.
        listeners.forEach { listener ->
            listener.onItemUpdate(position, id, feedItemType)
        }
    }

}

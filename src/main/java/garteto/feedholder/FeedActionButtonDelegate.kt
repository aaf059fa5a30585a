/*
 * Builds a full-width action button for a feed cell and remembers the position and item it was
 * last bound to. bind stores them and sets a start badge for premium items. A tap reports them to
 * every listener as a change to an image item, so bind must run before taps carry real values.
 */
package garteto.feedholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.picsart.home.FeedUiModel
import com.picsart.studio.R
import com.tokens.guide.ControlsGuide
import garteto.badge.BadgeProvider
import garteto.viewholder.BaseFeedViewHolder

/** A feed cell's action button; a tap tells the listeners the bound item changed. */
class FeedActionButtonDelegate(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    private val badgeProvider: BadgeProvider
) : BaseFeedViewHolder<FeedItemActionListener, FeedActionButtonDelegate.ActionButton>() {

    val actionButton = ActionButton(layoutInflater.context).apply {
        // ConstraintLayout params keep their margins when the cell's container adopts them.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setText(R.string.feed_item_action)
    }

    override val rootView = actionButton

    /**
     * Stays -1 until bind runs, so a tap before that reports position -1.
     */
    private var position = -1
    private var item: FeedUiModel.FeedItemUiModel? = null

    init {
        actionButton.setOnClickListener {
            listeners.forEach {
                // An unbound item reports id -1, and the type is always IMAGE whatever the item
                // actually is.
                it.onItemChanged(position, item?.id ?: -1, FeedUiModel.FeedItemUiModel.FeedItemType.IMAGE)
            }
        }
    }

    /** Premium items get the active premium badge beside the text. */
    fun bind(position: Int, item: FeedUiModel.FeedItemUiModel) {
        this.position = position
        this.item = item
        // 0 means no drawable, so a non-premium item clears any badge left from an earlier bind.
        val badge = if (item.isPremium) badgeProvider.getActiveBadge(R.drawable.ic_elements_badge) else 0
        actionButton.setCompoundDrawablesWithIntrinsicBounds(badge, 0, 0, 0)
    }

    class ActionButton(context: Context) : Button(context) {
        fun setControl(guide: ControlsGuide) {
            // Converts dp to pixels, truncating toward zero: 48dp at density 2.0 gives 96 px.
            minHeight = (guide.heightDp * resources.displayMetrics.density).toInt()
            // Also sets View's minimum, because TextView's minHeight and View's minimumHeight are
            // separate limits.
            minimumHeight = minHeight
        }
    }
}

/*
 * Renders one image cell of a feed and turns touches on it into listener callbacks. The
 * constructor sets the drawee's corners and scaling, then wires input in one of two ways chosen by
 * a feature flag. One is a plain click listener that reports taps only. The other is a touch
 * listener feeding a gesture detector that reports single taps, double taps and long presses. bind
 * stores the position and item these callbacks report, and it redraws the badges and image only
 * when there are no payloads.
 */
package garteto.feeditem

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.facebook.drawee.generic.RoundingParams
import com.picsart.home.FeedUiModel
import com.picsart.imageloader.loadImage
import com.picsart.studio.R
import com.tokens.radius.RadiusSystem
import com.tokens.spacing.SpacingSystem
import garteto.badge.BadgeProvider
import garteto.badgeview.bindAiBadge
import garteto.badgeview.bindBadge
import garteto.clickfeedback.setClickFeedback
import garteto.databinding.FeedItemViewBinding
import garteto.feedholder.bindImage
import garteto.imageload.ImageLoadCallback
import garteto.scaling.ImageScaling
import garteto.theme.color.palette.ThemeColors
import garteto.viewholder.BaseFeedViewHolder

@SuppressLint("ClickableViewAccessibility")
class FeedImageDelegate(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    private val badgeProvider: BadgeProvider,
    skipRounding: Boolean,
) : BaseFeedViewHolder<FeedItemEventListener, ConstraintLayout>() {

    private val binding = FeedItemViewBinding.inflate(layoutInflater, parent)

    override val rootView = binding.root

    /**
     * Stays -1 until the first bind. Gesture callbacks report whichever position was bound last.
     */
    private var position = -1
    /**
     * Each feature flag is read once, on first use, and kept for the life of the holder.
     */
    private val aiBadgeEnabled by lazy { FeatureRegistry.getFeature<AiGenerationFeatureController>().isEnabled() }
    private val longPressEnabled by lazy { FeatureRegistry.getFeature(LongPressContextMenuFeatureController::class.java).isEnabled() }
    private val clickEnabled by lazy { FeatureRegistry.getFeature<DoubleTapLikeCheckController>().isEnabled() }

    /**
     * Null before the first bind. Taps then report id -1, while double taps and long presses are
     * dropped.
     */
    private var feedItem: FeedUiModel.FeedItemUiModel? = null

    /**
     * Declared before the init block, so the touch listener installed there finds it already
     * created.
     */
    private val gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listeners.forEach { listener ->
                listener.onImageTapped(
                    position,
                    feedItem?.id ?: -1,
                    FeedUiModel.FeedItemUiModel.FeedItemType.IMAGE,
                    binding.zoomableItemId
                )
            }
            // The base listener's onSingleTapUp returns false, so confirmed single taps are
            // reported as not handled.
            return onSingleTapUp(e)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Ignored until an item is bound; reported to listeners through onImageDoubleTapped.
            feedItem?.let { item ->
                binding.likeAnimationView.setClickFeedback()
                listeners.forEach { listener ->
                    listener.onImageDoubleTapped(
                        position,
                        item.id,
                        FeedUiModel.FeedItemUiModel.FeedItemType.IMAGE
                    )
                }
            }
            return super.onDoubleTap(e)
        }

        // Long presses are reported through onImageLongPressed, and only when the long-press menu
        // feature is on.
        override fun onLongPress(e: MotionEvent) {
            if (longPressEnabled) {
                feedItem?.let { item ->
                    listeners.forEach { listener ->
                        listener.onImageLongPressed(
                            position,
                            item.id,
                            item,
                            FeedUiModel.FeedItemUiModel.FeedItemType.IMAGE,
                            binding.zoomableItemId
                        )
                    }
                }
            }
            super.onLongPress(e)
        }
    })

    init {
        val drawee = binding.zoomableItemId
        // Unless skipRounding is set, corners get the R16 radius. The overlay color paints the
        // cut-off corners in the theme background color.
        if (!skipRounding) {
            val roundingParams = RoundingParams.fromCornersRadius(RadiusSystem.R16.pxValue)
            roundingParams.setOverlayColor(ThemeColors.Background.color())
            drawee.hierarchy.setRoundingParams(roundingParams)
        }
        drawee.hierarchy?.setActualImageScaleType(ImageScaling.FeedImageScaleType.INSTANCE)

        // With this flag on, the gesture detector never receives events, so double taps and long
        // presses produce no callbacks.
        if (clickEnabled) {
            drawee.setOnClickListener {
                listeners.forEach { listener ->
                    listener.onImageTapped(
                        position,
                        feedItem?.id ?: -1,
                        FeedUiModel.FeedItemUiModel.FeedItemType.IMAGE,
                        drawee
                    )
                }
            }
        } else {
            drawee.setOnTouchListener { _, e ->
                gestureDetector.onTouchEvent(e)
            }
        }
    }


    fun bind(
        position: Int,
        item: FeedUiModel.FeedItemUiModel,
        payloads: List<Any>,
    ) {
        // Position and item are stored on every bind, with or without payloads, so later gesture
        // callbacks report the current cell.
        this.position = position
        feedItem = item
        // When payloads are present, the image, aspect ratio and badges are left as they are.
        if (payloads.isEmpty()) {
            binding.apply {
                zoomableItemId.bindImage(item)
                zoomableItemId.setAspectRatio(item.aspectRatio)
                imagePremiumIcon.bindBadge(
                    badgeProvider.getActiveBadge(R.drawable.ic_elements_badge),
                    R.drawable.ic_elements_badge
                )
                imageAiBadge.bindAiBadge()
                imageAiBadge.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    val margin = SpacingSystem.S8.pxValueInt
                    setMargins(margin, margin, margin, margin)
                }
                // Badges are bound first and their visibility is set afterwards. The AI badge
                // shows only when the item has AI generation info and the flag is on.
                imagePremiumIcon.isVisible = item.isPremium
                imageAiBadge.isVisible = item.aiGeneratedInfo != null && aiBadgeEnabled
                zoomableItemId.loadImage(item.image, ImageLoadCallback(item, 24))
            }

        }

    }
}

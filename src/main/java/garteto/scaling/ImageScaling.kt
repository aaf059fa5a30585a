/*
 * Holds the app's custom image scale types; FeedImageScaleType is used through its one shared
 * INSTANCE.
 */
package garteto.scaling

import android.graphics.Matrix
import android.graphics.Rect
import com.facebook.drawee.drawable.ScalingUtils

/** The app's own image scale types. */
object ImageScaling {
    /**
     * Feed cells: fills the width and keeps the top of the image; a taller image is cut at the
     * bottom, a wider one centred horizontally.
     */
    class FeedImageScaleType private constructor() : ScalingUtils.ScaleType {
        override fun getTransform(
            outTransform: Matrix,
            parentBounds: Rect,
            childWidth: Int,
            childHeight: Int,
            focusX: Float,
            focusY: Float
        ): Matrix {
            // The image is scaled to cover both sides. For a 100×100 parent and a 50×200 child,
            // max(2, 0.5) is 2, so the image is 100×400, dx is 0, and the bottom 300 is cut. A
            // 200×50 child becomes 400×100 with dx = (100 − 400) × 0.5 = −150.
            val scale = maxOf(parentBounds.width() / childWidth.toFloat(), parentBounds.height() / childHeight.toFloat())
            val dx = parentBounds.left + (parentBounds.width() - childWidth * scale) * 0.5f
            outTransform.setScale(scale, scale)
            outTransform.postTranslate(dx + 0.5f, parentBounds.top.toFloat())
            return outTransform
        }

        companion object {
            @JvmField
            val INSTANCE = FeedImageScaleType()
        }
    }
}

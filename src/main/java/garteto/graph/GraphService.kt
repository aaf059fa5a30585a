/*
 * Contract for passing mask bitmaps into the tool graph; only updateMask reports completion,
 * through its callback.
 */
package garteto.graph

import android.graphics.Bitmap
import garteto.callbacks.MaskCallback

/** The tool graph's mask input: AI erase strokes, and the final brush mask with a done callback. */
interface GraphService {
    fun eraseMask(mask: Bitmap)

    fun updateMask(mask: Bitmap, callback: MaskCallback)
}

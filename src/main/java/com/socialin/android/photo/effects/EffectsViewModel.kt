/*
 * Holds only the callback contract that an effect run reports through: either a possibly null
 * output bitmap or an enhance tool's result.
 */
package com.socialin.android.photo.effects

import android.graphics.Bitmap
import com.picsart.studio.editor.tool.aienhance.model.EnhanceResult

class EffectsViewModel {
    /** Gets an effect's output bitmap, or an enhance tool's result. */
    interface EffectResultListener {
        fun completeWithBitmap(bitmap: Bitmap?)

        fun onEditResult(result: EnhanceResult)
    }
}

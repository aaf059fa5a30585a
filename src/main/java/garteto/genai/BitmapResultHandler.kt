package garteto.genai

import android.graphics.Bitmap

import com.picsart.studio.editor.tool.aienhance.model.EnhanceResult
import com.socialin.android.photo.effects.EffectsViewModel

import kotlinx.coroutines.CompletableDeferred

import garteto.jobs.BitmapJob

class BitmapResultHandler(val job: BitmapJob, val fallbackBitmap: Bitmap) :
    EffectsViewModel.EffectResultListener {

    /**
     * A null bitmap is replaced by fallbackBitmap. The cast throws if job is not a CompletableDeferred.
     */
    override fun completeWithBitmap(bitmap: Bitmap?) {
        (job as CompletableDeferred<Bitmap>).complete(bitmap ?: fallbackBitmap)
    }

    /**
     * Enhance results are ignored here.
     */
    override fun onEditResult(result: EnhanceResult) {
        // do nothing
    }
}

/*
 * Wraps one RXSession as an image engine: rxSession returns the session given at construction, and
 * isSupported always reports false. Loading a bitmap queues a BitmapTask built with this engine
 * through enqueue, while processing runs an ActionFunction0 through execute and returns its
 * result; both come from BaseImageEngine. The four nullable fields start as null and are public
 * and mutable, and nothing in this class assigns them.
 */
package garteto.imageengine

import android.graphics.Bitmap

import com.beautify.studio.common.imageEngine.BaseImageEngine

import com.picsart.picore.jninative.imageing.image.ImageBuffer8
import com.picsart.picore.x.RXSession

import garteto.bitmaptasks.BitmapTask
import garteto.toolhost.ImageEngineResult
import garteto.actions.ActionFunction0
import garteto.imagesession.ImageSessionApi
import garteto.imagesession.SizeDetectorService
import garteto.rxvalue.IntInput
import garteto.rxvalue.ImageSource
import garteto.imagestate.SessionState

/**
 * Engine wrapper api for a single [RXSession]
 * */
class SessionImageEngine(
    private val session: RXSession,
    sizeDetectorService: SizeDetectorService
) : BaseImageEngine<ImageEngineResult?>(sizeDetectorService), ImageSessionApi {
    var sizeDetector: SessionState? = null
    var renderer: ImageSource? = null
    var imageProvider: IntInput? = null
    var imageBuffer: ImageBuffer8? = null
    override fun rxSession(): RXSession = session
    override val isSupported: Boolean
        get() = false

    override fun loadBitmap(buffer: Bitmap) {
        enqueue(BitmapTask(9, buffer, this))
    }

    override fun processBitmap(buffer: Bitmap, result: ImageEngineResult?): Any {
        return execute(ActionFunction0(this, 1, buffer, result))
    }
}

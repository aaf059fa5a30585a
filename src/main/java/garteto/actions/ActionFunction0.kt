/*
 * Runs a no-argument action, chosen by id, on its owner and two loosely typed arguments.
 */
package garteto.actions

import android.graphics.Bitmap
import garteto.imagesession.ImageSessionApi
import garteto.toolhost.ImageEngineResult

/** No-argument actions; [id] picks the body. */
class ActionFunction0(private val owner: Any, private val id: Int, private val arg1: Any?, private val arg2: Any?) : () -> Any {
    override fun invoke(): Any = when (id) {
        // SessionImageEngine.processBitmap: run the session on the bitmap, hand the output to the result.
        1 -> (owner as ImageSessionApi).rxSession().run(arg1 as Bitmap).also { (arg2 as ImageEngineResult?)?.onResult(it) }
        else -> throw IllegalArgumentException("No action $id")
    }
}

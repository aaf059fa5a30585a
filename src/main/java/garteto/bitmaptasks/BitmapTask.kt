/*
 * Runs one of several bitmap jobs, chosen by id, against an owner that is cast to the type that
 * job needs.
 */
package garteto.bitmaptasks

import android.graphics.Bitmap
import garteto.imagesession.ImageSessionApi

/** Bitmap tasks of an owner; [id] picks the body. */
class BitmapTask(private val id: Int, private val bitmap: Bitmap, private val owner: Any) : Runnable {
    override fun run() {
        // Only id 9 is handled, and the owner must implement ImageSessionApi or the cast fails.
        when (id) {
            // SessionImageEngine.loadBitmap: the engine takes the bitmap as its image.
            9 -> (owner as ImageSessionApi).rxSession().loadImage(bitmap)
            else -> throw IllegalArgumentException("No task $id")
        }
    }
}

/*
 * Single-method interface, so Kotlin callers can hand over the bitmap with a lambda.
 */
package garteto.toolhost

import android.graphics.Bitmap

/** Receives the bitmap an engine produced. */
fun interface ImageEngineResult {
    fun onResult(bitmap: Bitmap)
}

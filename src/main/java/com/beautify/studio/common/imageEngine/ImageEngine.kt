/*
 * Contract of an image engine: a support flag, loading an input bitmap, and reading its mask.
 */
package com.beautify.studio.common.imageEngine

import android.graphics.Bitmap

interface ImageEngine {
    val isSupported: Boolean

    fun loadBitmap(buffer: Bitmap)

    /** The mask the engine holds after the last mask update, if any. */
    fun getMaskBitmap(): Bitmap?
}

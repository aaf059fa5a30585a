// Stand-in for the native image engine's session: keeps the loaded image; running returns a copy of the input, as the native graph returns a new image.
package com.picsart.picore.x

import android.graphics.Bitmap

class RXSession {
    @JvmField
    var image: Bitmap? = null

    fun loadImage(bitmap: Bitmap) {
        image = bitmap
    }

    fun run(input: Bitmap): Bitmap = input.copy(Bitmap.Config.ARGB_8888, true)
}

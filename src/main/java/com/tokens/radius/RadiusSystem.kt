/*
 * Radius tokens whose px value is derived from dp on every read.
 */
package com.tokens.radius

import android.content.res.Resources

/** Corner radius tokens in dp; pxValue is for the current screen. */
enum class RadiusSystem(val dp: Float) {
    R8(8f),
    R16(16f);

    /**
     * Uses the system display density at each read, so R16 at density 2.0 reads as 32f.
     */
    val pxValue: Float get() = dp * Resources.getSystem().displayMetrics.density
}

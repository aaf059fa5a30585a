/*
 * A plain holder with public fields: a flag that starts false and a mask bitmap that starts null.
 */
package garteto.core

import android.graphics.Bitmap

/** One drawing layer of a tool screen: its mask, and whether its next change goes to the tool's flow. */
class Drawer {
    @JvmField
    var shouldChangeFlow = false

    @JvmField
    var maskBitmap: Bitmap? = null
}

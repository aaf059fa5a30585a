package garteto.device

import android.content.Context

/** Screen facts for layout choices. */
object ClipboardHelper {
    /** Screens at least 600dp wide in their smallest dimension. */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}

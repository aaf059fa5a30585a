package garteto.dimension

import android.content.res.Resources

/** dp to px for the current screen. */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

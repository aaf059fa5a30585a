package garteto.pixels

import garteto.dimension.dpToPx
import kotlin.math.roundToInt

/** dp to whole px for the current screen. */
fun dpToPxInt(dp: Float): Int = dpToPx(dp).roundToInt()

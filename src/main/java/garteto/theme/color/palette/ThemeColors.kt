/*
 * Theme colour tokens with static getters that return each token's current colour.
 */
package garteto.theme.color.palette

import garteto.palette.ColorToken

/** The screen-level colours of the current theme. */
object ThemeColors {
    /** The page background. */
    @JvmField
    val Background = ColorToken(0xFFFFFFFF.toInt(), 0xFF121212.toInt())

    /** Raised surfaces (sheets, half-screen choosers). */
    @JvmField
    val Surface = ColorToken(0xFFF7F7F7.toInt(), 0xFF1E1E1E.toInt())

    @JvmStatic
    fun backgroundColor(): Int = Background.color()

    @JvmStatic
    fun surfaceColor(): Int = Surface.color()
}

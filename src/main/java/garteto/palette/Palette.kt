package garteto.palette

import android.content.res.Configuration
import android.content.res.Resources

/** A colour token with its light and dark values. */
class ColorToken(private val light: Int, private val dark: Int) {
    fun resolve(isDarkMode: Boolean): Int = if (isDarkMode) dark else light

    /** The value for the system's current night mode. */
    fun color(): Int = resolve(
        (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    )
}

/** The design system's colour tokens. */
object Palette {
    object Text {
        @JvmField val primary = ColorToken(0xFF1A1A1A.toInt(), 0xFFFFFFFF.toInt())
        @JvmField val secondary = ColorToken(0xFF6B6B6B.toInt(), 0xFFB3B3B3.toInt())
        @JvmField val tertiary = ColorToken(0xFFFFFFFF.toInt(), 0xFF1A1A1A.toInt())
    }

    object Surface {
        object Tint {
            @JvmField val base = ColorToken(0xFFF2F2F2.toInt(), 0xFF2B2B2B.toInt())
            @JvmField val highlight = ColorToken(0xFFFFFFFF.toInt(), 0xFF474747.toInt())
        }
    }

    object Accent {
        @JvmField val primary = ColorToken(0xFF7A3DF5.toInt(), 0xFF9B6BFF.toInt())
    }
}

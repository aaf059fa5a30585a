/*
 * Plain value types for how a paragraph is styled and laid out. The enum lookups never fail: they
 * match names regardless of case and fall back to a default, so any string, null included, maps to
 * some value.
 */
package garteto.models

import com.picsart.subscription.ParagraphTextAlignment
import com.picsart.subscription.TextConfig

enum class StyleValueType {
    TITLE, SUBTITLE, BODY;

    /**
     * For example, of("subtitle") and of("SUBTITLE") give SUBTITLE, while of(null) and
     * of("caption") give BODY.
     */
    companion object {
        /** By name, in any case; BODY for a missing or unknown name. */
        fun of(name: String?): StyleValueType = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: BODY
    }
}

data class StyleValue(val type: StyleValueType)

enum class LayoutValueType {
    VERTICAL, HORIZONTAL;

    companion object {
        /** By name, in any case; VERTICAL for a missing or unknown name. */
        fun of(name: String?): LayoutValueType = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: VERTICAL
    }
}

data class LayoutValue(val type: LayoutValueType)

data class ParagraphStyle(val primary: StyleValue, val secondary: StyleValue, val layout: LayoutValue)

/** A paragraph ready to show. */
data class ParagraphConfig(
    val textConfig: TextConfig?,
    val alignment: ParagraphTextAlignment,
    val text: String,
    val style: ParagraphStyle,
)

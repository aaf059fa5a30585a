package garteto.settings

/** The primary and secondary text lines a config sets; either may be missing. */
data class TextSettings(val primaryText: String? = null, val secondaryText: String? = null)

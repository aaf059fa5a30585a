/*
 * Holds the paragraph alignment choices and the two text lines a paragraph shows.
 */
package com.picsart.subscription

enum class ParagraphTextAlignment { LEFT, CENTER, RIGHT }

/** The two lines of a paragraph's text block. */
data class TextConfig(val primaryText: String, val secondaryText: String)

/*
 * Beautify tools, each carrying a lowercase snake_case tool name.
 */
package com.beautify.studio.settings.entity

enum class BeautifyTools(val toolName: String) {
    WRINKLE_FIX("wrinkle_fix"),
    SMOOTH("smooth"),
    BLEMISH_FIX("blemish_fix")
}

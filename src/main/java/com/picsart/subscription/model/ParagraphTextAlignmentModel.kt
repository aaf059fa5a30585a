package com.picsart.subscription.model

import com.picsart.subscription.ParagraphTextAlignment

/** A paragraph alignment as the subscription config names it ("left", "center", "right"). */
data class ParagraphTextAlignmentModel(val value: String?) {
    /** Null for a missing or unknown name. */
    fun asParagraphTextAlignment(): ParagraphTextAlignment? =
        ParagraphTextAlignment.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
}

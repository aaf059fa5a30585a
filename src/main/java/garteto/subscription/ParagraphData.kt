package garteto.subscription

import com.picsart.subscription.model.ParagraphTextAlignmentModel
import garteto.settings.TextSettings

/** A paragraph of the subscription screen as its config gives it; every part may be missing. */
data class ParagraphData(
    val text: String? = null,
    val alignment: ParagraphTextAlignmentModel? = null,
    val textSettings: TextSettings? = null,
    val styles: ParagraphStyles? = null,
)

/** The style names of a paragraph's primary and secondary text, and its layout name. */
data class ParagraphStyles(val primary: String? = null, val secondary: String? = null, val layout: String? = null)

/*
 * The style starts at 0 and changes only through setButtonStyle, since the property's own setter
 * is private.
 */
package com.picsart.profile.dialogs

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The action button of the social dialogs; the style picks its look. */
class SocialDialogActionBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    var buttonStyle = 0
        private set

    fun setButtonStyle(style: Int) {
        buttonStyle = style
    }
}

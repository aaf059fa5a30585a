/*
 * Set body, title and message, then call build, which reads them at that moment and returns a new
 * centred vertical LinearLayout. Children are added in a fixed order: image, title, message.
 */
package garteto.stateview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Builds an empty-state view: a picture (body) of imageSize px square, a title and an optional
 * message, whose texts wrap within textWidth px.
 */
class EmptyStateViewBuilder(
    private val context: Context,
    private val imageSize: Int,
    private val textWidth: Int
) {
    var body: Int = 0
    var title: String? = null
    var message: String? = null

    fun build(): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // 0 means no picture; Android never assigns 0 as a resource id.
        if (body != 0) {
            addView(ImageView(context).apply { setImageResource(body) }, LinearLayout.LayoutParams(imageSize, imageSize))
        }
        // A null title or message is simply left out.
        title?.let { addView(text(it)) }
        message?.let { addView(text(it)) }
    }

    private fun text(value: String) = TextView(context).apply {
        text = value
        gravity = Gravity.CENTER
        maxWidth = textWidth
    }
}

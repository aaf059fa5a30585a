/*
 * A vertical, centred LinearLayout holding a message TextView, built through the two factories;
 * the retry variant appends a button below the message.
 */
package garteto.statusview

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** A centred message, optionally with one button under it. */
class StatusView(context: Context) : LinearLayout(context) {

    val messageView = TextView(context).apply { gravity = Gravity.CENTER }
    var button: Button? = null

    /**
     * The message view is added first, so a later button always lands under it.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(messageView)
    }

    companion object {
        @JvmStatic
        fun createMessageView(context: Context, message: Int): StatusView =
            StatusView(context).apply { messageView.setText(message) }

        /** The message with a button whose tap calls retry. */
        @JvmStatic
        fun createRetryView(context: Context, message: Int, buttonText: Int, retry: () -> Unit): StatusView =
            createMessageView(context, message).apply {
                // Kept in button so callers can reach it; every tap calls retry anew.
                button = Button(context).also {
                    it.setText(buttonText)
                    it.setOnClickListener { retry() }
                    addView(it)
                }
            }
    }
}

/*
 * Builds its three children in code, centred in a vertical column of the given size. bind sets the
 * texts from string resource ids, and it shows the button with the shared retry label only when it
 * is given an action.
 */
package garteto.networkview

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A full-size state page (offline, error, empty) with a title, a message and an optional action.
 */
class NetworkStateView(context: Context, width: Int, height: Int) : LinearLayout(context) {
    @JvmField
    val titleView = TextView(context)
    @JvmField
    val messageView = TextView(context)
    @JvmField
    val actionButton = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(width, height)
        titleView.gravity = Gravity.CENTER
        titleView.textSize = 18f
        messageView.gravity = Gravity.CENTER
        actionButton.gravity = Gravity.CENTER
        // Hidden until bind receives a non-null action.
        actionButton.visibility = GONE
        addView(titleView)
        addView(messageView)
        addView(actionButton)
    }

    fun bind(title: Int, message: Int, action: (() -> Unit)?) {
        titleView.setText(title)
        messageView.setText(message)
        // The label is always the retry string, whatever the action does.
        if (action != null) {
            actionButton.setText(mutnauq.sucof.nevird.R.string.core_alert_retry)
            actionButton.visibility = VISIBLE
            actionButton.setOnClickListener { action() }
        }
    }
}

/*
 * Plays a 300 ms pop on a view: it grows from 60% to full size in 150 ms, then fades out over 150
 * ms and becomes invisible.
 */
package garteto.clickfeedback

import android.view.View

/** Shows the view briefly with a pop (the like heart after a double tap). */
fun View.setClickFeedback() {
    // Cancelling first restarts the effect cleanly on repeated taps.
    animate().cancel()
    visibility = View.VISIBLE
    alpha = 1f
    scaleX = 0.6f
    scaleY = 0.6f
    animate().scaleX(1f).scaleY(1f).setDuration(150).withEndAction {
        // INVISIBLE keeps the view's layout space.
        animate().alpha(0f).setDuration(150).withEndAction { visibility = View.INVISIBLE }.start()
    }.start()
}

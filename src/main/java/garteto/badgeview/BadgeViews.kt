/*
 * Sets badge drawables on image views.
 */
package garteto.badgeview

import android.widget.ImageView
import com.picsart.studio.R

/** Shows badgeRes, or fallbackRes when no badge is given. */
fun ImageView.bindBadge(badgeRes: Int, fallbackRes: Int) {
    // 0 is never a valid resource id, so it stands for no badge.
    setImageResource(if (badgeRes != 0) badgeRes else fallbackRes)
}

/** Shows the badge of AI-generated images. */
fun ImageView.bindAiBadge() {
    setImageResource(R.drawable.ic_ai_badge)
    // The description lets screen readers announce the badge.
    contentDescription = context.getString(R.string.ai_badge_description)
}

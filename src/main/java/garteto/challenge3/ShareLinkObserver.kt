/*
 * Turns a share-link answer into a plain-text share sheet for a challenge.
 */
package garteto.challenge3

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.picsart.studio.apiv3.model.Challenge

/**
 * Receives the challenge's share link: ends the share in progress and offers the link to the
 * share sheet.
 */
class ShareLinkObserver(
    @JvmField val fragment: Fragment,
    @JvmField val challenge: Challenge?,
    @JvmField val shareSource: String?,
    @JvmField val challengeId: String?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Cleared on every call, before either early return, so a missing link or a detached
        // fragment still ends the share.
        ChallengeOpener.challengeShareInProgress = false
        // Anything but a String, including null, is ignored.
        val link = value as? String ?: return
        val activity = fragment.activity ?: return
        // The subject falls back to an empty string when there is no challenge. The source and the
        // challenge id go in as extras.
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, link)
            .putExtra(Intent.EXTRA_SUBJECT, challenge?.name ?: "")
            .putExtra("source", shareSource)
            .putExtra("extra.challenge.id", challengeId)
        activity.startActivity(Intent.createChooser(send, null))
    }
}

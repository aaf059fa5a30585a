/*
 * Supplies share sheet text from string resources, read again on every access. It gives a fixed
 * title and a label only for the gallery target, with null for every other target.
 */
package garteto.sharetarget

import android.content.Context
import com.picsart.sharesheet.api.ShareTarget
import com.picsart.studio.R

class ShareTargetLabelProvider(private val context: Context) : ShareTargetLabels {
    override val title: String
        get() = context.resources.getString(R.string.share_to)

    override fun getTargetLabel(targetId: ShareTarget.Id): String? = when (targetId) {
        ShareTarget.Id.GALLERY_TARGET_ID -> context.resources.getString(R.string.action_save_to_album)
        else -> null
    }
}

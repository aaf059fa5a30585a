/*
 * Supplies the share sheet's title and per-target labels, where null means the target has no label
 * of its own.
 */
package garteto.sharetarget

import com.picsart.sharesheet.api.ShareTarget

/** Texts of the share sheet: its title and the labels of targets that have their own. */
interface ShareTargetLabels {
    val title: String

    fun getTargetLabel(targetId: ShareTarget.Id): String?
}

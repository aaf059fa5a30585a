/*
 * A report-dialog row that offers either blocking or unblocking one user, choosing its icon,
 * texts, colour and confirm type from whether reportScreens is BLOCK; any other screen gets the
 * unblock variants. The text getters read itemView resources on every access and fall back to an
 * empty string when resources are null. Construction initialises the action view and then attaches
 * a ClickHandler to its text_action view.
 */
package garteto.blockuser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.picsart.reporting.ReportScreens
import com.picsart.reporting.textreport.ConfirmActionType
import java.util.Locale
import garteto.listeners.ClickHandler
import garteto.dM.BaseTextActionView

class BlockReportItem(
    layoutInflater: LayoutInflater,
    group: ViewGroup?,
    val userName: String,
    val reportScreens: ReportScreens
) :
    BaseTextActionView(layoutInflater, group) {
    /**
     * BLOCK confirms with CANCEL, while every other screen confirms with DONE.
     */
    override val confirmActionType =
        if (reportScreens == ReportScreens.BLOCK) ConfirmActionType.CANCEL else ConfirmActionType.DONE

    init {
        // Must run before findActionView looks up text_action.
        initActionView()
        findActionView(R.id.text_action).setOnClickListener(ClickHandler(this, 26))
    }

    override val iconRes: Int get() {
        return if (reportScreens == ReportScreens.BLOCK)
            R.drawable.ic_block_user
        else
            R.drawable.ic_unblock_user
    }

    /**
     * Locale.ROOT keeps the uppercased label the same on every device locale; for example, a
     * Turkish locale would otherwise map "i" to a dotted capital.
     */
    override val actionText: String get() =
        itemView.resources?.getString(
            if (reportScreens == ReportScreens.BLOCK) R.string.block_user_action else R.string.unblock_user_action
        )?.uppercase(Locale.ROOT) ?: ""

    override val actionTextColor: Int get() {
        return ContextCompat.getColor(itemView.context, if (reportScreens == ReportScreens.BLOCK) R.color.block_action_color else R.color.unblock_action_color)
    }

    override val secondaryIconRes: Int get() {
        return 0
    }

    override val description: String get() =
        itemView.resources?.getString(if (reportScreens == ReportScreens.BLOCK) R.string.block_user_description else R.string.unblock_user_description) ?: ""

    override val title: String get() =
        itemView.resources?.getString(if (reportScreens == ReportScreens.BLOCK) R.string.block_user_title else R.string.unblock_user_title, "@$userName") ?: ""

}

/*
 * Runs the block/unblock dialog by building one BlockReportItem per screen, registering itself as
 * a listener on each and handing the map to BaseReportController through getScreenViews.
 * Construction then opens the BLOCK screen. Dismissal and save-state events are passed on to every
 * registered listener.
 */
package garteto.blockuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.picsart.reporting.ReportScreens
import garteto.reportdialog.BaseReportController
import garteto.reportview.BaseReportView

class BlockUserDialogController(
    layoutInflater: LayoutInflater,
    val container: ViewGroup?,
    userName: String
) :
    BaseReportController(layoutInflater, container, null) {
    override fun getDialogType(): Int {
        return 8
    }

    override fun getTitle(): String {
        return getContext().getString(R.string.block_user_action)
    }

    /**
     * Both items are built eagerly, with the same container and userName, so each screen exists
     * before any is shown.
     */
    val screenViews: HashMap<ReportScreens, BlockReportItem> =
        hashMapOf(
            Pair(
                ReportScreens.BLOCK,
                BlockReportItem(
                    layoutInflater,
                    container,
                    userName,
                    ReportScreens.BLOCK
                ).also { it.addListener(this) }
            ),
            Pair(
                ReportScreens.UNBLOCK,
                BlockReportItem(
                    layoutInflater,
                    container,
                    userName,
                    ReportScreens.UNBLOCK
                ).also { it.addListener(this) }
            )
        )

    override fun getScreenViews(): Map<ReportScreens, BaseReportView> =
        screenViews

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so screenViews is
     * already filled when showScreen runs here.
     */
    init {
        showScreen(ReportScreens.BLOCK, null)
    }

    override fun dismiss() {
        // Dismissal only notifies listeners here; nothing else is closed in this method.
        for (reportActionHandlerListener in listeners) {
            reportActionHandlerListener.onDismiss()
        }
    }

    override fun notifySaveState(bundle: Bundle?) {
        for (reportActionHandlerListener in listeners) {
            reportActionHandlerListener.onSaveState(bundle)
        }
    }
}

/*
 * Drives a report dialog's screens. Subclasses supply the screen views, title and type, and
 * showScreen swaps the chosen screen's root view into the container. Confirm actions from the
 * screens are passed on to every registered ReportActionHandlerListener.
 */
package garteto.reportdialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.picsart.reporting.ReportScreens
import com.picsart.reporting.textreport.ConfirmActionType
import garteto.reportaction.ReportActionHandler
import garteto.reportview.BaseReportView
import garteto.reportview.ReportViewListener

/**
 * Shows one screen view at a time in the dialog's container and passes the screens' actions on
 * to its own listeners (the dialog).
 */
abstract class BaseReportController(
    @JvmField val inflater: LayoutInflater,
    private val screenContainer: ViewGroup?,
    savedState: Bundle?
) : ReportViewListener, ReportActionHandler {

    @JvmField
    val listeners = ArrayList<ReportActionHandlerListener>()

    /**
     * Null until the first showScreen call that finds a view.
     */
    var currentScreen: ReportScreens? = null

    abstract fun getDialogType(): Int

    abstract fun getTitle(): String

    abstract fun getScreenViews(): Map<ReportScreens, BaseReportView>

    abstract fun dismiss()

    abstract fun notifySaveState(bundle: Bundle?)

    fun getContext(): Context = inflater.context

    fun addListener(listener: ReportActionHandlerListener) {
        // Adding the same listener twice has no effect, so it is told once per action.
        if (listener !in listeners) listeners.add(listener)
    }

    open fun showScreen(screen: ReportScreens, bundle: Bundle?) {
        // A screen missing from getScreenViews is ignored, and the current screen stays.
        val view = getScreenViews()[screen] ?: return
        currentScreen = screen
        // Clearing first also detaches a view shown before, so showing the same screen again never
        // adds a view that already has a parent.
        screenContainer?.removeAllViews()
        screenContainer?.addView(view.itemView)
    }

    override fun openScreen(screen: ReportScreens, bundle: Bundle?) = showScreen(screen, bundle)

    override fun onConfirmAction(type: ConfirmActionType) {
        listeners.forEach { it.onConfirmAction(type) }
    }
}

interface ReportActionHandlerListener {
    fun onConfirmAction(type: ConfirmActionType)
    fun onDismiss()
    fun onSaveState(bundle: Bundle?)
}

/*
 * Base of every report screen: it owns the root view that the controller shows, and it passes
 * confirm actions to listeners, each added once and called in the order they were added.
 */
package garteto.reportview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.picsart.reporting.textreport.ConfirmActionType

/**
 * One screen of a report dialog: its root view and the listeners its action goes to.
 * The subclass inflates itemView in its init.
 */
abstract class BaseReportView(
    @JvmField val layoutInflater: LayoutInflater,
    @JvmField val parentGroup: ViewGroup?
) {
    /**
     * Reading it before the subclass assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var itemView: View

    @JvmField
    val listeners = ArrayList<ReportViewListener>()

    fun addListener(listener: ReportViewListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun notifyAction(type: ConfirmActionType) {
        listeners.forEach { it.onConfirmAction(type) }
    }
}

fun interface ReportViewListener {
    fun onConfirmAction(type: ConfirmActionType)
}

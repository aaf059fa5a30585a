/*
 * An action view with confirm type DONE that shows a sent-report result: a success icon and the
 * report_sent_success description. The title, red color and GONE visibility are the same as in
 * ReportDoneView, and the subtitle is an empty string.
 */
package garteto.imagereport

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.picsart.reporting.textreport.ConfirmActionType
import mutnauq.sucof.nevird.R
import garteto.dM.BaseTextActionView

class ReportSubmitView constructor(
    layoutInflater: LayoutInflater,
    container: ViewGroup?
) : BaseTextActionView(layoutInflater, container) {
    override val confirmActionType: ConfirmActionType = ConfirmActionType.DONE
    
    init {
        initActionView()
        // Runs after initActionView. A click calls onActionClick on this view directly, with no
        // separate listener object.
        findActionView(R.id.actionBtn).setOnClickListener { onActionClick() }
        
    }
    
    override val iconRes: Int
        @DrawableRes get() = R.drawable.ic_yellow_success
    override val title: String
        get() = getActionContext().getString(R.string.report_error_title)
    override val color: Int
        get() = Color.RED
    override val visibility: Int
        get() = View.GONE
    override val description: String
        get() = getActionContext().getString(R.string.report_sent_success)
    /**
     * The subtitle is a constant empty string, not a resource lookup.
     */
    override val subtitle: String
        get() = ""
}

/*
 * An action view with confirm type DONE that shows a no-connection error. The init block calls
 * initActionView first and then finds the action button. The property getters supply the icon, a
 * red color, GONE visibility, and the title, description and subtitle resolved from the action
 * context.
 */
package garteto.imagereport

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.picsart.reporting.textreport.ConfirmActionType
import mutnauq.sucof.nevird.R
import garteto.listeners.ClickListener
import garteto.dM.BaseTextActionView

class ReportDoneView constructor(
    layoutInflater: LayoutInflater,
    container: ViewGroup?
) : BaseTextActionView(layoutInflater, container) {
    override val confirmActionType: ConfirmActionType = ConfirmActionType.DONE
    
    init {
        initActionView()
        // The button click is handed to a ClickListener built from this view and the value 23, not
        // handled inline as in ReportSubmitView.
        findActionView(R.id.actionBtn).setOnClickListener(ClickListener(this, 23))
        
    }
    
    override val iconRes: Int
        /**
         * Each string getter resolves its resource again on every read, so it follows the action
         * context's current configuration.
         */
        @DrawableRes get() = R.drawable.ic_no_connection
    override val title: String
        get() = getActionContext().getString(R.string.report_error_title)
    override val color: Int
        get() = Color.RED
    override val visibility: Int
        get() = View.GONE
    override val description: String
        get() = getActionContext().getString(R.string.report_error_description)
    override val subtitle: String
        get() = getActionContext().getString(R.string.report_error_subtitle)
}

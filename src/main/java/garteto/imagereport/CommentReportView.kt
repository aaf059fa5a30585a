/*
 * Builds a free-text report input for a comment or a reply on top of BaseCommentView. The init
 * block calls initCommentView, looks up the text field, its TextInputLayout and the action button,
 * and hands all three plus this view to a ReportSubmitClickListener. The placeholder text depends
 * on isReply. An attach listener on the button's root view turns off the field's error each time
 * that view is attached.
 */
package garteto.imagereport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.picsart.profile.dialogs.SocialDialogActionBtn
import com.picsart.profile.dialogs.imagereport.ImageReportViewModel
import mutnauq.sucof.nevird.R
import garteto.reportinput.ReportSubmitClickListener
import garteto.dM.BaseCommentView

class CommentReportView constructor(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    val viewModel: ImageReportViewModel,
    val isReply: Boolean,
    val commentReportListener: ReportListener
) : BaseCommentView(layoutInflater, container) {
    
    init {
        // initCommentView is called before any findCommentView lookup, so the casts below run
        // against views it has prepared.
        initCommentView()
        val textLayout = findCommentView(R.id.textInputLayout) as TextInputLayout
        val textEditText = findCommentView(R.id.text) as EditText
        val reportBtn = findCommentView(R.id.actionBtn) as SocialDialogActionBtn
        reportBtn.setButtonStyle(2)
        reportBtn.setText(reportBtn.context.getString(R.string.report_submit))
        
        // The submit listener gets the field, its layout, the button, this view and the value 1,
        // so it can read the text and act on both the layout and the button.
        reportBtn.setOnClickListener(
            ReportSubmitClickListener(
                textEditText,
                textLayout,
                reportBtn,
                this,
                1
            )
        )
        // The listener is registered on the button's root view, not on the button itself. On every
        // attach it clears any error left on the text layout from an earlier submit.
        reportBtn.rootView.addOnAttachStateChangeListener(ErrorResetListener(textLayout))
    }
    
    /**
     * The string is chosen on every call: a reply placeholder when isReply is true, otherwise a
     * comment placeholder.
     */
    override fun getPlaceholder(): String {
        return if (isReply) {
            getCommentContext().getString(R.string.report_reply_placeholder)
        } else {
            getCommentContext().getString(R.string.report_comment_placeholder)
        }
    }
    
    class ErrorResetListener(val layout: TextInputLayout) :
        View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            layout.isErrorEnabled = false
        }
        
        /**
         * Detaching needs no cleanup, so this method is empty.
         */
        override fun onViewDetachedFromWindow(v: View) {
        }
    }
    
}

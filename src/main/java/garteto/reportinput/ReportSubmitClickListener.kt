/*
 * Handles the submit button of a text report form, chosen by kind. For a comment report it checks
 * the trimmed text, then sends it and tells the view's listener.
 */
package garteto.reportinput

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import garteto.imagereport.CommentReportView
import mutnauq.sucof.nevird.R

/**
 * Submit click of a free-text report form; kind 1 is the comment report. Empty text puts an error
 * on the field and sends nothing.
 */
class ReportSubmitClickListener(
    private val editText: EditText,
    private val textLayout: TextInputLayout,
    private val button: View,
    private val owner: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Kinds other than 1 do nothing.
        when (kind) {
            1 -> {
                // Trimming makes input of only whitespace count as empty.
                val text = editText.text.toString().trim()
                if (text.isEmpty()) {
                    textLayout.error = button.context.getString(R.string.report_empty_text_error)
                    return
                }
                // For kind 1, owner must be a CommentReportView or this cast throws.
                val view = owner as CommentReportView
                view.viewModel.sendReport("comment_other", text)
                view.commentReportListener.onReportSent()
            }
        }
    }
}

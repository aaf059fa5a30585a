/*
 * A base for report screens: initCommentView inflates the comment layout into itemView and sets
 * the text field's hint from the subclass's getPlaceholder. The two helper methods then read that
 * itemView.
 */
package garteto.dM

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import garteto.reportview.BaseReportView
import mutnauq.sucof.nevird.R

/** A report screen with a free-text field whose hint is the subclass's placeholder. */
abstract class BaseCommentView(
    layoutInflater: LayoutInflater,
    container: ViewGroup?
) : BaseReportView(layoutInflater, container) {

    abstract fun getPlaceholder(): String

    /**
     * Must run before findCommentView or getCommentContext, which both read itemView.
     */
    fun initCommentView() {
        itemView = layoutInflater.inflate(R.layout.report_comment, parentGroup, false)
        (findCommentView(R.id.text) as EditText).hint = getPlaceholder()
    }

    /**
     * The return type is non-null, so an id that is not in the layout fails here instead of
     * returning null.
     */
    fun findCommentView(id: Int): View = itemView.findViewById(id)

    fun getCommentContext(): Context = itemView.context
}

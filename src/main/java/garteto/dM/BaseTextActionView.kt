/*
 * A base for report screens built from report_text_action. Subclasses supply the icon, texts,
 * colours and confirm type, and initActionView copies them into the inflated views. onActionClick
 * sends confirmActionType through notifyAction. The subtitle row hides when it is empty, and
 * exactly one of the text action and actionBtn ends up visible.
 */
package garteto.dM

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.picsart.reporting.textreport.ConfirmActionType
import garteto.reportview.BaseReportView
import mutnauq.sucof.nevird.R

/**
 * A report screen made of an icon, texts and one action. Subclasses give the values; a tap on the
 * action reports confirmActionType to the listeners. With no actionText the standard button
 * (actionBtn) is shown instead of the text action.
 */
abstract class BaseTextActionView(
    layoutInflater: LayoutInflater,
    container: ViewGroup?
) : BaseReportView(layoutInflater, container) {

    abstract val confirmActionType: ConfirmActionType
    abstract val iconRes: Int
    abstract val title: String
    abstract val description: String
    /**
     * Empty by default, which hides the subtitle row.
     */
    open val subtitle: String get() = ""
    /** Colour of the subtitle. */
    open val color: Int get() = Color.BLACK
    /** Visibility of the secondary icon. */
    open val visibility: Int get() = View.VISIBLE
    /**
     * 0 means no image is set, so the layout's own icon stays; the icon's visibility still comes
     * from visibility.
     */
    open val secondaryIconRes: Int get() = 0
    open val actionText: String get() = ""
    open val actionTextColor: Int get() = Color.BLACK

    /** Inflates the screen and fills it; the text getters may read itemView, so it is set first. */
    fun initActionView() {
        // Replaces itemView on every call, so a second call rebuilds the views from the getters'
        // current values.
        itemView = layoutInflater.inflate(R.layout.report_text_action, parentGroup, false)
        (findActionView(R.id.report_icon) as ImageView).setImageResource(iconRes)
        (findActionView(R.id.report_title) as TextView).text = title
        (findActionView(R.id.report_description) as TextView).text = description
        (findActionView(R.id.report_subtitle) as TextView).apply {
            text = subtitle
            setTextColor(color)
            // Visibility follows the text, so an empty subtitle is GONE whatever colour was set.
            visibility = if (subtitle.isEmpty()) View.GONE else View.VISIBLE
        }
        (findActionView(R.id.report_secondary_icon) as ImageView).apply {
            if (secondaryIconRes != 0) setImageResource(secondaryIconRes)
            // Qualified so that the class property is read; inside apply, a bare visibility would
            // be the ImageView's own.
            visibility = this@BaseTextActionView.visibility
        }
        // Read once, so both views below decide from the same value even if the getter builds a
        // new string on each call.
        val action = actionText
        (findActionView(R.id.text_action) as TextView).apply {
            text = action
            setTextColor(actionTextColor)
            visibility = if (action.isEmpty()) View.GONE else View.VISIBLE
        }
        // The reverse of the text action's rule: actionText "Undo" shows the text and hides
        // actionBtn, and "" does the opposite.
        findActionView(R.id.actionBtn).visibility = if (action.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The return type is non-null, so an id that is not in the layout fails here instead of
     * returning null.
     */
    fun findActionView(id: Int): View = itemView.findViewById(id)

    fun getActionContext(): Context = itemView.context

    /**
     * Reads confirmActionType at click time, not at init.
     */
    fun onActionClick() = notifyAction(confirmActionType)
}

/*
 * Builds a report options screen from the subclass's displayInfos. initReportView inflates the
 * report_options layout as itemView and adds one TextView row per entry with its name and colour,
 * wiring only clickable rows to onOptionSelected.
 */
package garteto.reportdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.picsart.profile.dialogs.DisplayInfo
import mutnauq.sucof.nevird.R

/**
 * A report screen listing displayInfos, one row each in the row's own layout; a tap on a
 * clickable row calls onOptionSelected with the row's text.
 */
abstract class BaseReportView<V : View, VM>(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    @JvmField val viewModel: VM
) : garteto.reportview.BaseReportView(layoutInflater, container) {

    abstract val displayInfos: List<DisplayInfo>

    abstract fun onOptionSelected(name: String?)

    fun getReportContext(): Context = layoutInflater.context

    fun initReportView() {
        // The view is not attached to parentGroup, which only supplies layout params; the
        // controller adds itemView to its own container.
        itemView = layoutInflater.inflate(R.layout.report_options, parentGroup, false)
        val list = itemView.findViewById<LinearLayout>(R.id.report_options_list)
        for (info in displayInfos) {
            // Each row layout must have a TextView as its root, or this cast throws.
            val row = layoutInflater.inflate(info.layoutRes, list, false) as TextView
            row.text = info.name
            row.setTextColor(info.textColor)
            if (info.isClickable) {
                row.setOnClickListener { onOptionSelected(info.name) }
            }
            list.addView(row)
        }
    }
}

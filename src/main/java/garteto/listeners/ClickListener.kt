/*
 * Kinds other than 23 ignore clicks; a kind-23 owner that is not a BaseTextActionView throws
 * ClassCastException on click.
 */
package garteto.listeners

import android.view.View
import garteto.dM.BaseTextActionView

/** Click listener shared by several owners; kind says what a click does to the owner. */
class ClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            23 -> (owner as BaseTextActionView).onActionClick()
        }
    }
}

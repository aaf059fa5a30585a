/*
 * Kinds other than 4 ignore clicks; a kind-4 owner that is not an ActionClickHandler throws
 * ClassCastException on click.
 */
package garteto.listeners

import android.view.View
import garteto.search.ActionClickHandler

/** Click listener shared by several owners; kind 4 passes the click to an ActionClickHandler. */
class ActionClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> (owner as ActionClickHandler).onActionClick()
        }
    }
}

/*
 * Follows the same inflate-then-maybe-attach pattern as the other bindings, here for the search
 * layout's ConstraintLayout root and its guideline.
 */
package garteto.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import mutnauq.sucof.nevird.R

/** Views of search_layout.xml. */
class SearchLayoutBinding private constructor(
    @JvmField val root: ConstraintLayout,
    @JvmField val guideline: View
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchLayoutBinding {
            val root = inflater.inflate(R.layout.search_layout, parent, false) as ConstraintLayout
            // Attaches only when asked and parent is non-null; a null parent silently skips the
            // step.
            if (attachToParent) parent?.addView(root)
            return SearchLayoutBinding(root, root.findViewById(R.id.guideline))
        }
    }
}

/*
 * Two binding holders for the search banner. The outer one is built directly from a root and a
 * content binding, and the content one comes from bind over a view that is already inflated.
 */
package garteto.databinding

import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import mutnauq.sucof.nevird.R

/** Views of search_t2i_banner.xml. */
class SearchT2iBannerBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val content: SearchT2iBannerContentBinding
)

/** Views of the banner's content block (t2i_banner_content). */
class SearchT2iBannerContentBinding private constructor(
    @JvmField val root: View,
    @JvmField val actionButton: Button
) {
    companion object {
        @JvmStatic
        fun bind(view: View): SearchT2iBannerContentBinding {
            // Unlike the inflate lookups, a missing action button fails at once, and the message
            // names the button's resource.
            val actionButton = view.findViewById<Button>(R.id.t2i_action_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.t2i_action_button))
            // The given view becomes root, so bind accepts any view that contains the button.
            return SearchT2iBannerContentBinding(view, actionButton)
        }
    }
}

/*
 * Gives typed access to the resolution layout: inflate builds its LinearLayout root, attaches it
 * to parent only when asked, and collects the selector row, the seek group, the seek bar with its
 * two end labels, and the label and description texts into fields.
 */
package garteto.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import mutnauq.sucof.nevird.R

/** Views of resolution.xml. */
class ResolutionBinding private constructor(
    @JvmField val root: LinearLayout,
    @JvmField val videoResolutionSelector: LinearLayout,
    @JvmField val seekGroup: View,
    @JvmField val tvStartProgress: TextView,
    @JvmField val tvEndProgress: TextView,
    @JvmField val seekBar: SeekBar,
    @JvmField val tvDescription: TextView,
    @JvmField val tvLabel: TextView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ResolutionBinding {
            // Inflated with attach set to false so the returned view is the layout's own root and
            // not parent, which the cast and the fields rely on; passing parent still gives the
            // root parent's layout params.
            val root = inflater.inflate(R.layout.resolution, parent, false) as LinearLayout
            // With attachToParent true but a null parent, nothing is attached and no error is
            // raised.
            if (attachToParent) parent?.addView(root)
            return ResolutionBinding(
                root,
                root.findViewById(R.id.videoResolutionSelector),
                root.findViewById(R.id.seekGroup),
                root.findViewById(R.id.tvStartProgress),
                root.findViewById(R.id.tvEndProgress),
                root.findViewById(R.id.seekBar),
                root.findViewById(R.id.tvDescription),
                root.findViewById(R.id.tvLabel)
            )
        }
    }
}

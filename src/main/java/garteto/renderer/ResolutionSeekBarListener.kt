/*
 * Relays a user's seek bar drags in a resolution row as actions and keeps the value at or above
 * the model's minimum. For the Jpg format, it also shows the value as a percentage in the end
 * label.
 */
package garteto.renderer

import android.annotation.SuppressLint
import android.widget.SeekBar
import com.picsart.nux.domain.entity.Format
import garteto.action.ActionClickListener
import garteto.databinding.ResolutionBinding
import garteto.settings.action.SeekProgressAction
import garteto.settings.action.SeekStopAction

class ResolutionSeekBarListener internal constructor(
    private val model: ResolutionRendererModel,
    private val onActionListener: ActionClickListener,
    private val binding: ResolutionBinding
) : SeekBar.OnSeekBarChangeListener {

    @SuppressLint("SetTextI18n")
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // keep the progress at or above the minimum value
            if (progress < model.seekBarMinValue) {
                // Setting progress in code reports fromUser as false, so no progress action is
                // sent for it; with a minimum of 10, a drag to 4 snaps back to 10.
                seekBar.progress = model.seekBarMinValue
            } else {
                onActionListener.invoke(SeekProgressAction(progress))
            }
            if (model.format == Format.Jpg) {
                binding.tvEndProgress.text = "${seekBar.progress}%"
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        onActionListener.invoke(SeekStopAction)
    }
}

/*
 * Builds and fills the list row for resolution and quality settings in a RecyclerView adapter.
 * createViewHolder inflates the row. The holder's init then adds one tappable TextView per
 * VideoResolution entry and applies palette colors, once per holder. bindViewHolder runs on every
 * bind: it marks the selected resolution, sets up or hides the seek bar group, and shows or hides
 * the description and label depending on whether their texts are null. Taps and seek changes do
 * not change the row themselves; they only send actions to the ActionClickListener, and the row
 * changes when a new model is bound.
 */
package garteto.renderer

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.picsart.nux.impl.domain.entity.VideoResolution
import com.picsart.nux.impl.presenter.adapter.Renderer
import com.picsart.nux.impl.presenter.adapter.RendererModel
import com.tokens.radius.RadiusSystem
import garteto.action.ActionClickListener
import garteto.databinding.ResolutionBinding
import garteto.dimension.dpToPx
import garteto.palette.Palette
import garteto.pixels.dpToPxInt
import garteto.settings.action.ResolutionAction
import garteto.viewextensions.roundCorners

internal class ResolutionRenderer : Renderer<ResolutionRendererModel, ResolutionRenderer.ResolutionViewHolder> {

    override val type: Renderer.Type = Renderer.Type.Resolution

    override fun createViewHolder(
        parent: ViewGroup,
        renderers: LinkedHashMap<Renderer.Type, Renderer<RendererModel, RecyclerView.ViewHolder>>,
        onActionListener: ActionClickListener
    ): ResolutionViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself, while the
        // layout params are still taken from parent.
        val binding = ResolutionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResolutionViewHolder(binding, onActionListener)
    }

    override fun bindViewHolder(
        model: ResolutionRendererModel,
        holder: ResolutionViewHolder,
        onActionListener: ActionClickListener
    ) {
        with(holder.binding) {

            root.contentDescription = model.contentDescription

            with(videoResolutionSelector) {
                val selectedResolution = model.selectedVideoResolution
                if (selectedResolution != null) {
                    // Children were added in VideoResolution.entries order, so child index i
                    // matches the entry with ordinal i; for ordinal 2, only the third child is
                    // selected and every other child is cleared.
                    for (childIndex in 0 until childCount) {
                        getChildAt(childIndex).isSelected = (childIndex == selectedResolution.ordinal)
                    }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            with(seekGroup) {
                val seekBarProgress = model.seekBarProgress
                if (seekBarProgress != null) {
                    tvStartProgress.text = model.seekBarStartLabelText
                    tvEndProgress.text = model.seekBarEndLabelText
                    with(seekBar) {
                        // max is set before progress so that the new progress is not clamped
                        // against the max left over from a previous model.
                        max = model.seekBarMaxValue
                        contentDescription = "seek_bar_${model.format.formatName}"
                        progress = seekBarProgress
                        // The listener is rebuilt on each bind so it holds the current model's
                        // minimum and format; setOnSeekBarChangeListener replaces the listener
                        // from any earlier bind.
                        setOnSeekBarChangeListener(
                            ResolutionSeekBarListener(model, onActionListener, holder.binding)
                        )
                    }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            with(tvDescription) {
                // The description and the label are each hidden when null and shown otherwise, and
                // their text is assigned in both cases.
                visibility = if (model.description != null) View.VISIBLE else View.GONE
                text = model.description
            }

            with(tvLabel) {
                visibility = if (model.label != null) View.VISIBLE else View.GONE
                text = model.label
            }
        }
    }

    internal class ResolutionViewHolder(
        val binding: ResolutionBinding,
        private val onActionListener: ActionClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {

            // These colors pair by index with the states below: unselected children get a
            // transparent fill and the selected child gets the highlight tint.
            val color = intArrayOf(
                Color.TRANSPARENT,
                Palette.Surface.Tint.highlight.color()
            )

            val states = arrayOf(
                intArrayOf(-android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_selected)
            )

            val tintList = ColorStateList(states, color)

            val backgroundShape = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = dpToPx(8f)
                setColor(tintList)
            }

            // Night mode is read once from the row's configuration and used for the text colors
            // resolved in this block.
            val isDarkMode = (binding.root.context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

            VideoResolution.entries.forEach { resolution ->
                TextView(binding.root.context).apply {
                    val materialColors = intArrayOf(
                        Palette.Text.secondary.resolve(isDarkMode),
                        Palette.Text.primary.resolve(isDarkMode)
                    )
                    val defaultStates = arrayOf(
                        intArrayOf(-android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_selected)
                    )
                    val textColor = ColorStateList(defaultStates, materialColors)
                    setTextColor(textColor)
                    text = resolution.title
                    contentDescription = "video_resolution_${resolution.title}"
                    gravity = Gravity.CENTER
                    // Each child gets its own mutated copy of the shared shape, so a change to one
                    // child's background drawable does not carry over to the others.
                    background = backgroundShape.constantState?.newDrawable()?.mutate()
                    // Every child has weight 1 in the selector, so leftover width is split equally
                    // among them, and each child keeps a 2dp margin on all sides.
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1f
                    ).apply {
                        dpToPxInt(2f).also { resolutionItemMargin ->
                            setMargins(
                                resolutionItemMargin, resolutionItemMargin,
                                resolutionItemMargin, resolutionItemMargin
                            )
                        }
                    }
                    // The tap only reports the resolution; the highlight moves when the resulting
                    // model, with a new selectedVideoResolution, is bound.
                    setOnClickListener {
                        onActionListener.invoke(ResolutionAction(resolution))
                    }
                }.also {
                    binding.videoResolutionSelector.addView(it)
                }
            }

            with(binding) {
                val colorContent = Palette.Text.primary.resolve(isDarkMode)
                val colorContentAlt = Palette.Surface.Tint.base.color()
                with(videoResolutionSelector) {
                    setBackgroundColor(colorContentAlt)
                    roundCorners(RadiusSystem.R8.pxValue)
                }

                tvDescription.setTextColor(Palette.Text.secondary.resolve(isDarkMode))
                tvStartProgress.setTextColor(colorContent)
                tvEndProgress.setTextColor(colorContent)

                with(tvLabel) {
                    setTextColor(Palette.Text.tertiary.resolve(isDarkMode))
                    // The label background uses the accent color, resolved with the same
                    // night-mode check as above.
                    setBackgroundColor(
                        Palette.Accent.primary.resolve(
                            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                                Configuration.UI_MODE_NIGHT_YES
                        )
                    )
                    roundCorners(RadiusSystem.R16.pxValue)
                }
            }
        }
    }
}

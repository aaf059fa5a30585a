package garteto.renderer

import com.picsart.nux.domain.entity.Format
import com.picsart.nux.impl.domain.entity.VideoResolution
import com.picsart.nux.impl.presenter.adapter.Renderer
import com.picsart.nux.impl.presenter.adapter.RendererModel

/**
 * ResolutionRendererModel data wrapper
 * @param id identifier
 * @param format [Format] format of image
 * @param selectedVideoResolution selected video resolution
 * @param seekBarStartLabelText seekBar start label text
 * @param seekBarEndLabelText seekBar end label text
 * @param seekBarMinValue minimum seek bar value
 * @param seekBarMaxValue maximum seek bar value
 * @param seekBarProgress current selected seek bar value
 * @param description description text
 */
data class ResolutionRendererModel constructor(
    override val id: String,
    val format: Format,
    val selectedVideoResolution: VideoResolution? = null,
    val seekBarStartLabelText: String? = null,
    val seekBarEndLabelText: String? = null,
    val seekBarProgress: Int? = null,
    val seekBarMinValue: Int = 0,
    val seekBarMaxValue: Int = 0,
    val description: String? = null,
    val label: String? = null,
    override val contentDescription: String
) : RendererModel {

    override val viewType = Renderer.Type.Resolution
}

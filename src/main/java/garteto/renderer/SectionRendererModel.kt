/*
 * Carries a titled section's data, including its child renderer models, optional info, selected
 * position, scroll flag and file size, and reports Renderer.Type.Section as its view type.
 */
package garteto.renderer

import com.picsart.nux.impl.presenter.adapter.Renderer
import com.picsart.nux.impl.presenter.adapter.RendererModel

data class SectionRendererModel(
    override val id: String,
    val title: String,
    val info: String? = null,
    val items: List<RendererModel>,
    val selectedPosition: Int? = null,
    val canScrollHorizontally: Boolean = true,
    val fileSize: Long? = null,
    override val contentDescription: String
) : RendererModel {

    override val viewType = Renderer.Type.Section
}

/*
 * Describes the posting types section for the adapter and holds the providers it shows; its
 * content description defaults to its id.
 */
package garteto.renderer

import com.picsart.nux.impl.presenter.adapter.Renderer
import com.picsart.nux.impl.presenter.adapter.RendererModel
import garteto.postingtype.PostingTypeProvider

data class PostingTypesRendererModel(
    override val id: String = "section_posting_types",
    override val contentDescription: String = id,
    val providers: List<PostingTypeProvider>
) : RendererModel {

    override val viewType = Renderer.Type.PostingType
}

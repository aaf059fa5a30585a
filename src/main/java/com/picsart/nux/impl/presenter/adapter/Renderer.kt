/*
 * Links each row kind of a list to the renderer that builds and fills its holder: a model's
 * viewType names the Type whose renderer handles it. createViewHolder also receives the whole
 * Type-to-renderer map and the click listener.
 */
package com.picsart.nux.impl.presenter.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import garteto.action.ActionClickListener

/** Makes and fills the view holder of one kind of row (its type) of a settings list. */
interface Renderer<M : RendererModel, VH : RecyclerView.ViewHolder> {
    val type: Type

    fun createViewHolder(
        parent: ViewGroup,
        renderers: LinkedHashMap<Type, Renderer<RendererModel, RecyclerView.ViewHolder>>,
        onActionListener: ActionClickListener
    ): VH

    fun bindViewHolder(model: M, holder: VH, onActionListener: ActionClickListener)

    enum class Type { Section, PostingType, Resolution }
}

/** One row of a settings list; viewType picks its renderer. */
interface RendererModel {
    val id: String
    val contentDescription: String
    val viewType: Renderer.Type
}

/*
 * Plain mutable screen state with no observers: the mode starts as BRUSH and the flag as false,
 * and callers assign both directly.
 */
package com.beautify.studio.impl.common.aiToolsExecution

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.beautify.studio.impl.common.component.drawerBar.ToolMode

/** State of an AI tool screen: its saved state, the active tool mode, and whether the mask changed. */
class AiToolsViewModel(@JvmField val savedStateHandle: SavedStateHandle) : ViewModel() {
    @JvmField
    var toolMode = ToolMode.BRUSH

    @JvmField
    var maskChanged = false

    fun currentToolMode(): ToolMode = toolMode
}

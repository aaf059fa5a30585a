/*
 * Wraps two live values supplied by the caller. Construction overwrites layerState with a map that
 * holds one new eraser Drawer, and squareOvalEraser reads that entry back. setValue needs the main
 * thread.
 */
package garteto.core

import com.beautify.studio.impl.common.drawers.DrawerType
import garteto.mask.MaskState

/** The drawing layers of a tool screen, published in [layerState] by type. */
class LayerManager(
    @JvmField val maskState: ObservableLiveData<MaskState>,
    @JvmField val layerState: ObservableLiveData<Map<DrawerType, Drawer>>
) {
    init {
        // Each screen starts with its eraser layer.
        layerState.setValue(mapOf(DrawerType.SQUARE_OVAL_ERASER to Drawer()))
    }

    /**
     * Null when the live value is unset or a later map has no eraser entry.
     */
    val squareOvalEraser: Drawer?
        get() = layerState.value?.get(DrawerType.SQUARE_OVAL_ERASER)
}

/*
 * View model for a wrinkle-fix tool that sends erase masks to a graph service and reports mask
 * state through the maskResult live data. The layer manager is built on that same maskResult.
 * Analytic counters are delegated to the injected holder. applyEraseMask is the main path: a
 * saved-state flag sends each mask down either the AI erase route or the square-oval eraser route.
 */
package garteto.wrinkle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.lifecycle.SavedStateHandle
import com.beautify.studio.common.imageEngine.ImageEngine
import com.beautify.studio.impl.common.component.drawerBar.ToolMode
import com.beautify.studio.impl.common.drawServices.DrawType
import com.beautify.studio.impl.common.drawers.DrawerType
import com.beautify.studio.impl.common.presentation.BeautifyBaseViewModel
import garteto.toolhost.AnalyticStateHolder
import garteto.callbacks.MaskCallback
import garteto.core.Drawer
import garteto.core.FilePathParser
import garteto.core.LayerManager
import garteto.core.ObservableLiveData
import garteto.core.ProgressHolder
import garteto.graph.GraphService
import garteto.di.DiProvider
import garteto.drawing.Undoable
import garteto.mask.MaskState
import garteto.strategy.PiStrategyFactory

class WrinkleFixViewModel(
        savedStateHandle: SavedStateHandle,
        val wrinkleFixGraphService: GraphService,
        progressLiveDataHolder: ProgressHolder,
        filePathParser: FilePathParser,
        val piStrategyFactory: PiStrategyFactory,
        vmDiProvider: DiProvider,
        val analyticStateHolder: AnalyticStateHolder
) : BeautifyBaseViewModel(savedStateHandle, progressLiveDataHolder), Undoable, AnalyticStateHolder by analyticStateHolder {

    val maskResult = ObservableLiveData<MaskState>()
    val eraseResult = ObservableLiveData<Pair<ToolMode, Bitmap>>()

    val currentTool: ToolMode
    val layerManager: LayerManager

    init {
        val layerState = ObservableLiveData<Map<DrawerType, Drawer>>()
        currentTool = ToolMode.BRUSH
        layerManager = LayerManager(maskResult, layerState)
    }

    val maskCanvas = Canvas()

    /**
     * currentTool is only ever set to BRUSH, so each call sets redoCount to one more than the
     * holder's current value.
     */
    override fun onDrawTypeChanged(drawType: DrawType) {
        // bump the usage counter of the active tool
        if (currentTool == ToolMode.BRUSH) {
            redoCount = analyticStateHolder.redoCount + 1
        } else {
            undoCount = analyticStateHolder.undoCount + 1
        }
    }

    override fun applyEraseMask(mask: Bitmap, isFinal: Boolean) {
        // A missing flag counts as false, which selects the square-oval eraser path.
        val isAiEraseMode = savedStateHandle.get<Boolean>("erase_mode_active") ?: false
        if (isAiEraseMode) {
            // Every call forwards the mask. Only a final call reads back the engine's mask bitmap
            // and posts it with ERASER, and nothing is posted when that bitmap is null.
            wrinkleFixGraphService.eraseMask(mask)
            if (isFinal) {
                (wrinkleFixGraphService as ImageEngine).getMaskBitmap()?.let {
                    eraseResult.postValue(Pair(ToolMode.ERASER, it))
                }
            }
            maskResult.postValue(MaskState.Changed)
        } else {
            // A non-final stroke only resets the state to Idle. A final stroke sends the mask with
            // a callback, stores it on the eraser and marks the state Changed. maskCanvas then
            // clears the stored bitmap to transparent, and the state returns to Idle.
            if (isFinal) {
                layerManager.squareOvalEraser?.let { it.shouldChangeFlow = true }
                progressLiveDataHolder?.showProgress()
                wrinkleFixGraphService.updateMask(mask, MaskCallback(this, 16))
                layerManager.squareOvalEraser?.let { drawer ->
                    drawer.maskBitmap = mask
                }
                maskResult.setValue(MaskState.Changed)
                maskCanvas.setBitmap(layerManager.squareOvalEraser?.maskBitmap)
                maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            }
            maskResult.setValue(MaskState.Idle)
        }
    }

    override fun undo() {}

    override fun redo() {}

    /**
     * This resets only the observed state; the eraser's mask bitmap is left unchanged.
     */
    override fun resetMask() {
        maskResult.setValue(MaskState.Idle)
    }
}

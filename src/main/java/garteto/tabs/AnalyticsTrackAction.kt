/*
 * Builds one tool-processing analytics event from the fragment's AI tools view model and the
 * shared view model, then hands it to the fragment's tracker. Local helpers supply the elapsed
 * time and edit flags. The two boolean arguments choose between track and trackTool. The result is
 * null when the fragment has no tracker.
 */
package garteto.tabs

import com.beautify.studio.impl.common.aiToolsExecution.view.AiToolsHolderFragment
import com.beautify.studio.impl.common.component.drawerBar.ToolMode
import com.beautify.studio.impl.common.presentation.BeautifySharedViewModel
import com.beautify.studio.settings.entity.BeautifyTools
import garteto.clipboard.ClipboardHelper
import garteto.extensions.orFalse
import garteto.functions.Function4
import garteto.toolanalytics.EditFlags
import garteto.toolanalytics.ImageSize
import garteto.toolanalytics.ManualSettings
import garteto.toolanalytics.ToolProcessingParams
import garteto.toolanalytics.ToolSettings
import garteto.tracking.AnalyticsEvent

class AnalyticsTrackAction(
    val toolSettings: BeautifyTools,
    val fragment: AiToolsHolderFragment,
    val analyticsSettings: ToolSettings,
    val manualSettings: ManualSettings?
) : Function4<BeautifySharedViewModel, Boolean, Boolean, ManualSettings, Unit?> {
    override operator fun invoke(
        safeViewModel: BeautifySharedViewModel,
        isFirstFlag: Boolean,
        isSecondFlag: Boolean,
        safeManualSettings: ManualSettings
    ): Unit? {

        // Milliseconds since the start time stored under processing_time_key. If no start time is
        // stored it counts as 0, so the result is the current epoch time itself.
        fun spentTime(): Long {
            val currentTime = System.currentTimeMillis()
            val start = fragment.getAiToolsViewModel().savedStateHandle.get<Long>("processing_time_key")
            return currentTime - (start ?: 0L)
        }

        // Brush mode always reports the mask as changed and nothing erased. Any other mode reports
        // an erase and takes maskChanged from the view model.
        fun getToolSettings(): EditFlags {
            val viewModel = fragment.getAiToolsViewModel()
            return when (viewModel.currentToolMode()) {
                ToolMode.BRUSH -> EditFlags(
                    maskChanged = true,
                    wasErased = false
                )
                else -> EditFlags(
                    maskChanged = viewModel.maskChanged,
                    wasErased = true
                )
            }
        }

        fun analyticsTool(): BeautifyTools {
            return toolSettings
        }

        val tool = analyticsTool()
        // imageChanged is false when the fragment has no context, because orFalse turns the null
        // from let into false.
        val processingParams = ToolProcessingParams(
            toolName = tool.toolName,
            spentTime = spentTime(),
            imageChanged = fragment.context?.let { ClipboardHelper.hasContent(it) }.orFalse(),
            editFlags = getToolSettings(),
            analyticsSettings = analyticsSettings
        )
        val imageSize = ImageSize(safeViewModel.getSourceBitmap().width, safeViewModel.getSourceBitmap().height)
        // If either flag is set, a plain track call is made. trackTool, which also receives the
        // tool settings, is used only when both flags are false. Both calls merge this action's
        // manual values into the settings passed in.
        if (isFirstFlag || isSecondFlag) {
            return fragment.getAnalyticsTracker()?.track(
                event = AnalyticsEvent(
                    source = safeViewModel.getAnalyticsParams(),
                    toolParams = processingParams,
                    imageSize = imageSize
                ),
                manualSettings = safeManualSettings.withValues(manualSettings?.values)
            )
        } else {
            return fragment.getAnalyticsTracker()?.trackTool(
                AnalyticsEvent(
                    safeViewModel.getAnalyticsParams(),
                    processingParams,
                    imageSize
                ),
                manualSettings = safeManualSettings.withValues(manualSettings?.values),
                tool = toolSettings
            )
        }
    }
}

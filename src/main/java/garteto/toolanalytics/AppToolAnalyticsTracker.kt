/*
 * Maps an AnalyticsEvent plus manual settings to one "tool_apply" AnalyticEvent and hands it to
 * AnalyticUtils; trackTool only adds a "tool" parameter on top.
 */
package garteto.toolanalytics

import com.beautify.studio.settings.entity.BeautifyTools
import com.picsart.studio.apiv3.util.AnalyticUtils
import garteto.analytics.AnalyticEvent
import garteto.tracking.AnalyticsEvent

/** Sends a tool's processing event to the app's analytics as "tool_apply". */
class AppToolAnalyticsTracker(val analytics: AnalyticUtils) : ToolAnalyticsTracker {

    override fun track(event: AnalyticsEvent, manualSettings: ManualSettings) {
        analytics.track(toEvent(event, manualSettings))
    }

    override fun trackTool(event: AnalyticsEvent, manualSettings: ManualSettings, tool: BeautifyTools) {
        analytics.track(toEvent(event, manualSettings).addParam(tool.toolName, "tool"))
    }

    private fun toEvent(event: AnalyticsEvent, manualSettings: ManualSettings): AnalyticEvent {
        val params = event.toolParams
        // addParam takes the value first and the key second; the image size becomes, for example,
        // "1080x1920".
        val result = AnalyticEvent("tool_apply")
            .addParam(params.toolName, "tool_name")
            .addParam(params.spentTime, "spent_time")
            .addParam(params.imageChanged, "image_changed")
            .addParam(params.editFlags.maskChanged, "mask_changed")
            .addParam(params.editFlags.wasErased, "erased")
            .addParam("${event.imageSize.width}x${event.imageSize.height}", "image_size")
        // Source entries follow the fixed parameters, each keyed by its map key.
        event.source.forEach { (key, value) -> result.addParam(value, key) }
        (params.analyticsSettings.values + manualSettings.values).forEach { (key, value) -> result.addParam(value, key) }
        return result
    }
}

/*
 * Value types that make up a tool's analytics event, and the tracker contract that sends it.
 */
package garteto.toolanalytics

import com.beautify.studio.settings.entity.BeautifyTools
import garteto.tracking.AnalyticsEvent

/** What the user did to the mask in a tool session. */
data class EditFlags(val maskChanged: Boolean, val wasErased: Boolean)

data class ImageSize(val width: Int, val height: Int)

/** A tool's own analytics values (slider positions and the like). */
data class ToolSettings(val values: Map<String, Any?> = emptyMap())

/** Values the user set by hand; [withValues] adds stored ones on top. */
data class ManualSettings(val values: Map<String, Any?> = emptyMap()) {
    /**
     * Stored entries win on duplicate keys, and a null stored map adds nothing: {a=1} with {a=2,
     * b=3} gives {a=2, b=3}.
     */
    fun withValues(stored: Map<String, Any?>?): ManualSettings = copy(values = values + stored.orEmpty())
}

/** How one processing run of a tool went. */
data class ToolProcessingParams(
    val toolName: String,
    val spentTime: Long,
    val imageChanged: Boolean,
    val editFlags: EditFlags,
    val analyticsSettings: ToolSettings
)

/** Sends a tool's processing event; [trackTool] when the tool itself must be reported too. */
interface ToolAnalyticsTracker {
    fun track(event: AnalyticsEvent, manualSettings: ManualSettings)

    fun trackTool(event: AnalyticsEvent, manualSettings: ManualSettings, tool: BeautifyTools)
}

package garteto.tracking

import garteto.toolanalytics.ImageSize
import garteto.toolanalytics.ToolProcessingParams

/** A beautify tool's processing event: where it came from, how the run went, the image size. */
data class AnalyticsEvent(
    val source: Map<String, String>,
    val toolParams: ToolProcessingParams,
    val imageSize: ImageSize
)

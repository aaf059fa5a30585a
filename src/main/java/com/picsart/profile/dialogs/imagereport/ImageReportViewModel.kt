/*
 * Turns the chosen reason into form fields and passes them, with the reason key, to the report use
 * case. It then records one analytics event and publishes the use case's result to observers.
 */
package com.picsart.profile.dialogs.imagereport

import com.picsart.base.PABaseViewModel
import com.picsart.user.model.ViewerUser
import garteto.analytics.AnalyticEvent
import garteto.dispatchers.CoroutineDispatchers
import garteto.imagereport.ImageReportDependencies
import garteto.result.PackfileResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * State of the image report dialog: what is reported, by whom, and the last report's result.
 * sendReport runs the report use case off the main thread; reportResult holds its outcome.
 */
class ImageReportViewModel(
    dispatchers: CoroutineDispatchers,
    private val dependencies: ImageReportDependencies,
    @JvmField val reportArgs: ReportArgs,
    @JvmField val viewerUser: ViewerUser?
) : PABaseViewModel(dispatchers) {

    /**
     * Null until the first report finishes. Each later report replaces the value, so observers see
     * only the latest outcome.
     */
    @JvmField
    val reportResult = MutableStateFlow<PackfileResult<String>?>(null)

    fun sendReport(key: String, label: String) {
        // For itemId 42 of a sticker and label "Spam", the fields are item_id=42,
        // item_type=sticker and reason=Spam. The key travels separately.
        val fields = mapOf(
            "item_id" to reportArgs.itemId.toString(),
            "item_type" to if (reportArgs.isSticker) "sticker" else "image",
            "reason" to label
        )
        scope.launch {
            val result = dependencies.imageReportUseCase(Pair(key, fields))
            // The event is tracked before the result is published, whether or not the report
            // succeeded; its sent value is true only for a Success.
            dependencies.analyticsUseCase.track(
                AnalyticEvent("report_sent").addParam(key, "reason").addParam(result is PackfileResult.Success, "sent")
            )
            reportResult.value = result
        }
    }
}

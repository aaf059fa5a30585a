/*
 * Wraps the report call in a PackfileResult: status success gives Success with the report id,
 * while any other status or any thrown exception becomes ErrorResult.
 */
package com.picsart.profile.dialogs.imagereport

import garteto.result.PackfileResult
import garteto.usecase.UseCase

/** Sends a report (reason key, fields) and gives the report's id, or the error that stopped it. */
class ImageReportUseCase(private val service: ReportApiService) :
    UseCase<Pair<String, Map<String, String>>, PackfileResult<String>> {

    override suspend fun invoke(params: Pair<String, Map<String, String>>): PackfileResult<String> =
        try {
            val response = service.report(params.first, params.second)
            // A success without an id still counts as Success, with the id replaced by an empty
            // string.
            if (response.status == "success") PackfileResult.Success(response.id ?: "")
            else PackfileResult.ErrorResult(IllegalStateException("report refused: ${response.status}"))
        } catch (e: Exception) {
            PackfileResult.ErrorResult(e)
        }
}

/*
 * Suspending loader that returns a packfile result for one download request.
 */
package garteto.source

import garteto.download.DownloadRequest
import garteto.result.PackfileResult

/** Where shop packfiles are loaded from. */
interface PackfileSource {
    suspend fun load(request: DownloadRequest): PackfileResult<*>
}

/*
 * Loads a packfile from the ".shop/" folder under the given downloads path. It suspends, asks a
 * lazily built PackfileParser to open that folder, then resumes with Success wrapping the parsed
 * result or with ErrorResult.
 */
package garteto.shop2

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import garteto.download.DownloadRequest
import garteto.packfile.PackfileParser
import garteto.result.PackfileResult
import garteto.source.PackfileSource

/**
 * Loader for packfiles kept in the shop folder of the downloads path.
 */
class PackfileLoader(private val downloadsPath: String) : PackfileSource {
    /**
     * The parser is built on the first load and then reused by later loads; Kotlin's default lazy
     * is synchronized.
     */
    private val parserLazy = lazy { PackfileParser() }

    override suspend fun load(request: DownloadRequest): PackfileResult<*> = suspendCancellableCoroutine { continuation ->
        val shopPath = "$downloadsPath/.shop/"
        parserLazy.value.open(shopPath, null)?.let {
            // Returning from the lambda right after resuming keeps the error resume below from
            // running as a second resume.
            return@suspendCancellableCoroutine continuation.resume(PackfileResult.Success(it))
        }
        continuation.resume(PackfileResult.ErrorResult(Exception("packfile parser is null")))
    }
}

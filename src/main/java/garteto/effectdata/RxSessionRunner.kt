/*
 * Runs a block against an RXSession that may be null at the call site, in three forms: without a
 * result, with a typed result, or with an untyped async result.
 */
package garteto.effectdata

import com.picsart.picore.x.RXSession

interface RxSessionRunner {
    suspend fun runInSession(session: RXSession?, block: (RXSession) -> Unit)
    suspend fun <T> runInSessionForResult(session: RXSession?, block: (RXSession) -> T): T
    suspend fun runInSessionAsync(session: RXSession?, block: (RXSession) -> Any?): Any?
}

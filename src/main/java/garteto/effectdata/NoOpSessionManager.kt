/*
 * Session manager that keeps no state. Every call returns at once with null, false, Unit or an
 * empty list, and prepare and save ignore their arguments.
 */
package garteto.effectdata

import com.picsart.effect.core.SessionType

class NoOpSessionManager : EffectSessionManager {
    override suspend fun clearSession(): Any? = null
    override suspend fun releaseSession(): Any? = null
    override suspend fun getSessionItems(): List<Any> = emptyList()
    /**
     * Returns Unit rather than null, because the block body satisfies the Any? return type.
     */
    override suspend fun prepareSession(sessionId: String) {}
    override suspend fun saveSessionItems(items: List<*>) {}
    override suspend fun getPendingItems(): List<Any> = emptyList()

    override suspend fun isSessionEnabled(): Any? = false
    override suspend fun getSessionFile(fileName: String): List<Any> = emptyList()

    /**
     * Reports GL as the type even though no session is ever prepared.
     */
    override fun getSessionType(): SessionType = SessionType.GL
    override fun isSessionActive(): Boolean = false
    override fun isSessionReady(): Boolean = false
}

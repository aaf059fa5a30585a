/*
 * Session contract: suspending calls prepare a session by id, read, save and clear its items, and
 * release it, while type and state queries stay synchronous.
 */
package garteto.effectdata

import com.picsart.effect.core.SessionType

interface EffectSessionManager {
    suspend fun getPendingItems(): List<Any>
    suspend fun getSessionItems(): List<Any?>?
    suspend fun prepareSession(sessionId: String): Any?
    suspend fun isSessionEnabled(): Any?
    suspend fun getSessionFile(fileName: String): List<Any>?
    suspend fun saveSessionItems(items: List<*>)
    suspend fun clearSession(): Any?
    suspend fun releaseSession(): Any?
    
    fun getSessionType(): SessionType
    /**
     * Ready and active are separate checks; NoOpSessionManager reports false for both.
     */
    fun isSessionReady(): Boolean
    fun isSessionActive(): Boolean
}

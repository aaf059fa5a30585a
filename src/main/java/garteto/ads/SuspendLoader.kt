/*
 * Declares suspending calls that fetch an ad, directly or with retry.
 */
package garteto.ads

interface SuspendLoader {
    suspend fun fetchAd(): Any?
    suspend fun fetchAdRetry(): Any?
}

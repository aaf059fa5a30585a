/*
 * Suspending lookups keyed by effect id for size, data, a named file and a version; the version
 * arguments may be null.
 */
package garteto.effectdata

interface EffectResourceRepository {
    suspend fun fetchEffectSize(effectId: String): Int?
    suspend fun fetchEffectData(effectId: String): Any?
    suspend fun fetchEffectFile(effectId: String, fileName: String, version: Int?): Any?
    suspend fun fetchEffectVersion(effectId: String, version: Int?): Any?
}

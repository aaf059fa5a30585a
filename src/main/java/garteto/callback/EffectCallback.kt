/*
 * Callback contract for suspending load and save of named resources, plus a synchronous result
 * report.
 */
package garteto.callback

interface EffectCallback {
    suspend fun loadResource(resourceName: String)

    suspend fun saveResource(resourceName: String?, state: Int?): Any?

    fun onResult(code: Int?, msg: String)
}

/*
 * Success carries a value; ErrorResult, typed with Nothing, fits any PackfileResult<T>.
 */
package garteto.result

/**
 * The outcome of a load: a value, or the error that ended it.
 */
sealed class PackfileResult<out T> {
    data class Success<out T>(@JvmField val value: T) : PackfileResult<T>()

    data class ErrorResult(@JvmField val error: Exception) : PackfileResult<Nothing>()
}

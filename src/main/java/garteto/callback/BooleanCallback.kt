/*
 * Callers must cast the result themselves, since the parameter is untyped.
 */
package garteto.callback

/** Receives a yes/no answer; the value is a Boolean or null. */
interface BooleanCallback {
    fun onResult(value: Any?)
}

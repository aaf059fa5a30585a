/*
 * Being a fun interface, it can be implemented directly by Kotlin and Java lambdas.
 */
package garteto.callback

/** Receives one value. */
fun interface ValueCallback {
    fun onValue(value: Any?)
}

/*
 * Single-method interface, so Kotlin callers can pass a lambda.
 */
package garteto.tabs

/** Told which tab the user selected. */
fun interface TabSelectedHandler {
    fun onTabSelected(position: Int)
}

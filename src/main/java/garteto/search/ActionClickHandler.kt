/*
 * A single-method interface, so a Kotlin lambda can implement it.
 */
package garteto.search

/** Called when the action button of a search banner is tapped. */
fun interface ActionClickHandler {
    fun onActionClick()
}

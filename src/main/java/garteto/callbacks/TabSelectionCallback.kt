/*
 * Moves an owner's tab selection when invoked with a position; the owner is cast to
 * TabSelectionController.
 */
package garteto.callbacks

import garteto.emptystate.TabSelectionController

/** Tab selection callback shared by several owners; kind 1 moves the owner's tab selection. */
class TabSelectionCallback(private val owner: Any, private val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Kind 1 updates the controller's selection first and then tells its listener. Any other
        // kind does nothing.
        when (kind) {
            1 -> {
                val controller = owner as TabSelectionController
                TabSelectionController.selectTab(controller, position)
                controller.onTabSelectedListener.onTabSelected(position)
            }
        }
    }
}

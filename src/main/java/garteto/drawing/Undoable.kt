/*
 * A two-method contract for changes that can be reverted and reapplied.
 */
package garteto.drawing

interface Undoable {
    fun undo()

    fun redo()
}

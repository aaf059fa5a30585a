/*
 * Plain in-memory counters that start at 0, with no bounds or reset.
 */
package garteto.toolhost

/** The app's counts of a tool session's undo and redo actions. */
class ToolAnalyticStateHolder : AnalyticStateHolder {
    override var undoCount = 0
    override var redoCount = 0
}

/*
 * Two read-write counters, so implementations must allow both reading and setting.
 */
package garteto.toolhost

/** Counts a tool session's actions for its analytics. */
interface AnalyticStateHolder {
    var undoCount: Int
    var redoCount: Int
}

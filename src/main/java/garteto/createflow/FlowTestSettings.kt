/*
 * A read-only pair of values; implementers decide where the values come from.
 */
package garteto.createflow

/** A create-flow test: whether it runs, and for how many days. */
interface FlowTestSettings {
    val isEnabled: Boolean
    val flowTestingDays: Int
}

/*
 * Passed to a listener's onConfirmAction; the block dialog reacts the same way to both values.
 */
package com.picsart.reporting.textreport

/** What a screen's action button asks its controller to do. */
enum class ConfirmActionType {
    CANCEL,
    DONE
}

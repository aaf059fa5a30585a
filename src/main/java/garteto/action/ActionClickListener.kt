/*
 * Lets a lambda act as the handler for settings rows; the operator invoke lets callers write
 * listener(action).
 */
package garteto.action

import garteto.settings.action.SettingsAction

/** Receives the actions of settings rows. */
fun interface ActionClickListener {
    operator fun invoke(action: SettingsAction)
}

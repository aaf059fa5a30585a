/*
 * Acts as a no-argument function: invoke picks the action by id, casts target to that screen's
 * type and runs the action there.
 */
package garteto.connection

import garteto.challenge3.ChallengeListFragment

/** Actions of connected-but-empty views; id picks the screen it belongs to. */
class ConnectionCallback(private val target: Any, private val id: Int) : () -> Unit {
    override fun invoke() {
        // A target of another type throws ClassCastException, and a null presenter makes the
        // reload a no-op.
        when (id) {
            // The challenge list's empty view loads the list again.
            25 -> (target as ChallengeListFragment).presenter?.reload()
            else -> throw IllegalStateException("unknown connection action $id")
        }
    }
}

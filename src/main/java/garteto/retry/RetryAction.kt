/*
 * Runs the retry for the screen its id selects; an unknown id throws, and a null presenter makes
 * the retry do nothing.
 */
package garteto.retry

import garteto.challenge3.ChallengeListFragment

/** Retry taps of offline views; id picks the screen it belongs to. */
class RetryAction(private val target: Any, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            // The challenge list's offline view loads the list again.
            29 -> (target as ChallengeListFragment).presenter?.reload()
            else -> throw IllegalStateException("unknown retry action $id")
        }
    }
}

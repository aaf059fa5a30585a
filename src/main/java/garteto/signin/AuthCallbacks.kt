/*
 * Turns sign-in and sign-out callbacks into one awaitable result: an error completes outcome
 * exceptionally, otherwise it completes with the token or, on sign-out, null. A
 * CompletableDeferred completes once, so later callbacks are ignored.
 */
package garteto.signin

import kotlinx.coroutines.CompletableDeferred

/** Bridges an SDK's callbacks to a suspending caller: the first outcome completes [outcome]. */
class AuthCallbacks {
    @JvmField
    val outcome = CompletableDeferred<Any?>()

    fun onSignIn(token: Any?, error: Throwable?) {
        if (error != null) outcome.completeExceptionally(error) else outcome.complete(token)
    }

    fun onSignOut(error: Throwable?) {
        if (error != null) outcome.completeExceptionally(error) else outcome.complete(null)
    }
}

/** The app's key for the sign-in SDK. */
class ClientKeyParams(@JvmField val clientKey: String)

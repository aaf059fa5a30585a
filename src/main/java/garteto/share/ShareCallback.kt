/*
 * Callers get a cancel, an error or a success; only onSuccess carries the share's result.
 */
package garteto.share

import com.facebook.FacebookException

/**
 * Outcome of a share through a sign-in network's share dialog.
 */
interface ShareCallback<T> {
    fun onCancel()

    fun onError(error: FacebookException)

    fun onSuccess(result: T)
}

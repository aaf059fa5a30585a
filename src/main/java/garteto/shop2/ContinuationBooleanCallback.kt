/*
 * Bridges a BooleanCallback to a suspended coroutine by resuming its continuation with the
 * callback's value, with null mapped to false.
 */
package garteto.shop2

import kotlin.coroutines.Continuation
import garteto.callback.BooleanCallback

class ContinuationBooleanCallback<T>(private val continuation: Continuation<Boolean>) : BooleanCallback {
    override fun onResult(value: Any?) {
        // A non-null value that is not a Boolean throws ClassCastException here before the
        // continuation is resumed.
        val result = value as Boolean?
        continuation.resumeWith(Result.success(result == true))
    }
}

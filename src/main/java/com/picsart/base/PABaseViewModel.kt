/*
 * Gives subclasses a coroutine scope; its SupervisorJob keeps one failing child coroutine from
 * cancelling the others.
 */
package com.picsart.base

import garteto.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** Base of the app's view models: a scope on the io dispatcher, cancelled by onCleared. */
open class PABaseViewModel(@JvmField val dispatchers: CoroutineDispatchers) {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + dispatchers.io)

    /**
     * This class is not a platform ViewModel, so its owner must call this; overrides must call
     * super, or the scope is never cancelled.
     */
    open fun onCleared() {
        scope.cancel()
    }
}

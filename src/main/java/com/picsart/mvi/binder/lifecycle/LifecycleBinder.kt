/*
 * Subscribes in its initializer, so constructing the binder is enough to start receiving events;
 * each one is forwarded unchanged.
 */
package com.picsart.mvi.binder.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Hands each event of [lifecycle] to [onEvent], so a binding can start and stop with the screen. */
open class LifecycleBinder(@JvmField val lifecycle: Lifecycle, @JvmField val onEvent: Function1<Lifecycle.Event, *>) {
    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event -> onEvent(event) })
    }
}

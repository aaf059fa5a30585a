/*
 * LifecycleBinder subclass that only passes the lifecycle and event callback to its parent, adding
 * no behavior.
 */
package garteto.binder;

import androidx.lifecycle.Lifecycle;

import com.picsart.mvi.binder.lifecycle.LifecycleBinder;

import kotlin.jvm.functions.Function1;

public final class LifecycleStateBinder extends LifecycleBinder {
    public LifecycleStateBinder(Lifecycle lifecycle, Function1 onEvent) {
        super(lifecycle, onEvent);
    }
}

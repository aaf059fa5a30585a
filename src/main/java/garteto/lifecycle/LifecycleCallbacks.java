/*
 * Forwards the onDestroy that takes an owner to a no-argument onDestroy that subclasses override.
 */
package garteto.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle observer with argument-free callbacks; subclasses override the ones they need. */
public abstract class LifecycleCallbacks implements DefaultLifecycleObserver {

    @Override
    public void onDestroy(LifecycleOwner owner) {
        onDestroy();
    }

    /**
     * Empty by default, so subclasses override it only when they have teardown work.
     */
    public void onDestroy() {
    }
}

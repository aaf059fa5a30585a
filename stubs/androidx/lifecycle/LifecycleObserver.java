// Stand-in for androidx.lifecycle LifecycleObserver: marker for Lifecycle observers.
package androidx.lifecycle;

public interface LifecycleObserver {
}

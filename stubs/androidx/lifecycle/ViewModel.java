// Stand-in for androidx.lifecycle ViewModel: state that outlives a screen until cleared.
package androidx.lifecycle;

public abstract class ViewModel {

    /** Called once when the owner is gone for good. */
    protected void onCleared() {
    }
}

// Stand-in for androidx.lifecycle LiveData under its shrunk name `s`, as the code casts to it:
// e = observe, f = observeForever, j = removeObserver. Every LiveData is an `s`.
package androidx.lifecycle;

public abstract class s<T> {

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        ((LiveData<T>) this).observe(owner, observer);
    }

    public final void f(Observer<? super T> observer) {
        ((LiveData<T>) this).observeForever(observer);
    }

    public final void j(Observer<? super T> observer) {
        ((LiveData<T>) this).removeObserver(observer);
    }
}

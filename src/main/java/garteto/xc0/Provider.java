package garteto.xc0;

/** Supplies a value on each call. */
public interface Provider<T> {
    T get();
}

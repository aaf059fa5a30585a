/*
 * Carries either a parsed value or the throwable that prevented it, so loaders can report failure
 * without throwing.
 */
package garteto.animation;

/**
 * A composition or the error that kept it from loading; exactly one is set.
 */
public final class CompositionResult<V> {
    public final V value;
    public final Throwable exception;

    public CompositionResult(V value) {
        this.value = value;
        this.exception = null;
    }

    public CompositionResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}

/*
 * Returns the first non-null result of two providers: primary is asked first, and secondary only
 * when primary gives null.
 */
package garteto.r90;

import javax.inject.Provider;

/** The kit's primary result channel, else its secondary one. Nothing reads it at present. */
public final class ResultProvider implements Provider<Object> {
    public final Provider primary;
    public final Provider secondary;
    public final Provider factory;

    public ResultProvider(Provider primary, Provider secondary, Provider factory) {
        this.primary = primary;
        this.secondary = secondary;
        this.factory = factory;
    }

    @Override
    public Object get() {
        Object result = primary.get();
        // secondary's value is returned as it is, so it can still be null.
        return result != null ? result : secondary.get();
    }
}

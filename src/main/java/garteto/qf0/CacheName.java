/*
 * Wraps a cache name; toString returns it unchanged, so it prints as the name.
 */
package garteto.qf0;

/** The name a cache is kept under. */
public final class CacheName {
    public final String name;

    CacheName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

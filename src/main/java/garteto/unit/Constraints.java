/*
 * Immutable wrapper around one long; this class neither packs nor unpacks it.
 */
package garteto.unit;

/** Packed layout constraints. */
public final class Constraints {
    public final long value;

    public Constraints(long value) {
        this.value = value;
    }
}

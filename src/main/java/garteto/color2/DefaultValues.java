/*
 * Holds a single int constant, 0, assigned in a static initializer.
 */
package garteto.color2;

public final class DefaultValues {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}

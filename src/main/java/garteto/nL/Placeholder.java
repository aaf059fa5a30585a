/*
 * Declares an empty final class with no fields or methods.
 */
package garteto.nL;

public final class Placeholder {
}

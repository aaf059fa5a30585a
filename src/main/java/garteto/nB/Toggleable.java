/*
 * Declares an active state that implementers let callers set and query.
 */
package garteto.nB;

public interface Toggleable {
    void setActive(boolean isActive);

    boolean isActive();
}

/*
 * Declares an enabled state that implementers let callers set and query.
 */
package garteto.nB;

public interface Toggle {
    void setEnabled(boolean enable);

    boolean isEnabled();

}

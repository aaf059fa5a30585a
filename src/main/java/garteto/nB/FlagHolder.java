/*
 * Exposes a single boolean flag that callers set and read back.
 */
package garteto.nB;

public interface FlagHolder {
    void setFlag(boolean flag);

    boolean isFlagSet();
}

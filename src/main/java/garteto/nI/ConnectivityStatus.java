/*
 * Reports connectivity as a boxed Boolean, so implementations may return null.
 */
package garteto.nI;

public interface ConnectivityStatus {
    Boolean isConnected();
}

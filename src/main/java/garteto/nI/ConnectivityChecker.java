/*
 * Reports connectivity as a primitive boolean from isConnected.
 */
package garteto.nI;

public interface ConnectivityChecker {
    boolean isConnected();
}

/*
 * Static-only wrapper that passes straight to NetworkUtils.isNetworkAvailable and adds no logic of
 * its own.
 */
package garteto.network;

import android.content.Context;

import garteto.connectivity.NetworkUtils;

/**
 * Network check of the native ad code; same rule as the banner's.
 */
public final class NetworkChecker {
    private NetworkChecker() {
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}

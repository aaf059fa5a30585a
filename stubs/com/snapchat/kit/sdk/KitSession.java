// Stand-in for the Snap kit's session handle: the kit client the OAuth runs for.
package com.snapchat.kit.sdk;

public final class KitSession {
    public final String clientId;

    public KitSession(String clientId) {
        this.clientId = clientId;
    }
}

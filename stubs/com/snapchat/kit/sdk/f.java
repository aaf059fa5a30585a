// Stand-in for the Snap kit's session handle (shrunk name f): the kit client the OAuth runs for.
package com.snapchat.kit.sdk;

public final class f {
    public final String clientId;

    public f(String clientId) {
        this.clientId = clientId;
    }
}

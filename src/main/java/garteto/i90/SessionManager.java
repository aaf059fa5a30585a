/*
 * Keeps the session store and the login client together in one immutable holder, so both can be
 * passed around as one.
 */
package garteto.i90;

import com.snapchat.kit.sdk.login.networking.LoginClient;

/** The kit's login session: where its values are kept and the client that talks to the kit. */
public final class SessionManager {
    public final SessionStore sessionStore;
    public final LoginClient loginClient;

    public SessionManager(SessionStore sessionStore, LoginClient loginClient) {
        this.sessionStore = sessionStore;
        this.loginClient = loginClient;
    }
}

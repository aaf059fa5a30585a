/*
 * Groups the login client, the session store and the API client holder into one object for
 * callbacks; MeCallback reads apiClientHolder from it to queue metrics.
 */
package garteto.s90;

import com.snapchat.kit.sdk.login.networking.LoginClient;

import garteto.i90.SessionStore;
import garteto.o90.ApiClientHolder;

/** What the login handler works with. */
public final class LoginDependencies {
    public final LoginClient loginClient;
    public final SessionStore sessionStore;
    public final ApiClientHolder apiClientHolder;

    public LoginDependencies(LoginClient loginClient, SessionStore sessionStore, ApiClientHolder apiClientHolder) {
        this.loginClient = loginClient;
        this.sessionStore = sessionStore;
        this.apiClientHolder = apiClientHolder;
    }
}

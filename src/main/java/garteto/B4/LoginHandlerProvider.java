/*
 * Assembles a login handler from the type-keyed map that ProviderMap builds, looking up the user
 * service under LoginDependencies and the OAuth manager under OAuthManager. Every get() reads the
 * map again and builds a fresh UserDataFetcher whose callback works on that same service's session
 * store.
 */
package garteto.B4;

import java.util.Map;

import garteto.b90.OAuthManager;
import garteto.n90.OAuthCallback;
import garteto.n90.UserDataFetcher;
import garteto.p90.LoginHandler;
import garteto.s90.LoginDependencies;
import javax.inject.Provider;

/**
 * Builds the login handler from the provider map: the user service and an OAuth callback on the
 * service's session store. id is the case number (11).
 */
public final class LoginHandlerProvider implements Provider<LoginHandler> {
    public final Provider map;
    public final int id;

    public LoginHandlerProvider(Provider map, int id) {
        this.map = map;
        this.id = id;
    }

    @Override
    public LoginHandler get() {
        Map<?, ?> providers = (Map<?, ?>) map.get();
        LoginDependencies userService = (LoginDependencies) providers.get(LoginDependencies.class);
        OAuthManager oauthManager = (OAuthManager) providers.get(OAuthManager.class);
        return new UserDataFetcher(userService, new OAuthCallback(userService.sessionStore, oauthManager));
    }
}

/*
 * Builds the map that LoginHandlerProvider reads, keyed by the same class objects it looks up.
 * Each get() returns a new HashMap and calls both providers again, so the map holds whatever they
 * return at that moment.
 */
package garteto.I8;

import java.util.HashMap;
import java.util.Map;

import garteto.b90.OAuthManager;
import garteto.s90.LoginDependencies;
import javax.inject.Provider;

/**
 * The values the login handler is built from, by type: the user service and the OAuth manager.
 * id is the case number (6); flag is carried along and read by no case here.
 */
public final class ProviderMap implements Provider<Map<Class<?>, Object>> {
    public final Provider userService;
    public final int id;
    public final Provider oauthManager;
    public final boolean flag;

    public ProviderMap(Provider userService, int id, Provider oauthManager, boolean flag) {
        this.userService = userService;
        this.id = id;
        this.oauthManager = oauthManager;
        this.flag = flag;
    }

    @Override
    public Map<Class<?>, Object> get() {
        Map<Class<?>, Object> values = new HashMap<>();
        // These keys must match the lookups in LoginHandlerProvider.get(); a key missing from the
        // HashMap would give it null.
        values.put(LoginDependencies.class, userService.get());
        values.put(OAuthManager.class, oauthManager.get());
        return values;
    }
}

/*
 * Builds a new OAuthManager from the current kit session and OAuth config on every get().
 */
package garteto.Mf;

import com.snapchat.kit.sdk.KitSession;

import garteto.b90.OAuthConfig;
import garteto.b90.OAuthManager;
import javax.inject.Provider;

/** A new OAuth manager on the kit session and config on each get(). id is the case number (4). */
public final class OAuthManagerFactory implements Provider<OAuthManager> {
    public final int id;
    public final Provider session;
    public final Provider config;

    /**
     * Unlike the other providers here, this constructor takes id first, so argument order matters
     * when wiring it.
     */
    public OAuthManagerFactory(int id, Provider session, Provider config) {
        this.id = id;
        this.session = session;
        this.config = config;
    }

    @Override
    public OAuthManager get() {
        return new OAuthManager((KitSession) session.get(), (OAuthConfig) config.get());
    }
}

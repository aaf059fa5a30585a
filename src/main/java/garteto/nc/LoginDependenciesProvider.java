/*
 * A javax.inject Provider that builds a new LoginDependencies on every get from three untyped
 * providers.
 */
package garteto.nc;

import com.snapchat.kit.sdk.login.networking.LoginClient;

import garteto.i90.SessionStore;
import garteto.o90.ApiClientHolder;
import garteto.s90.LoginDependencies;
import javax.inject.Provider;

/** The user service: login client, session store and client holder from their providers. */
public final class LoginDependenciesProvider implements Provider<LoginDependencies> {
    public final Provider api;
    public final Provider repository;
    public final Provider factory;

    public LoginDependenciesProvider(Provider api, Provider repository, Provider factory) {
        this.api = api;
        this.repository = repository;
        this.factory = factory;
    }

    @Override
    public LoginDependencies get() {
        // Each get asks all three providers and casts their results, so a provider of the wrong
        // type fails here with ClassCastException, not at construction.
        return new LoginDependencies((LoginClient) api.get(), (SessionStore) repository.get(), (ApiClientHolder) factory.get());
    }
}

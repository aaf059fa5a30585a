/*
 * Builds a LoginComponent from a required LoginComponentGraph and an optional LoginModule by
 * wiring Provider objects into a chain, each built from ones made before it, so the order of steps
 * in build matters. The small nested providers adapt graph methods and fields to the Provider
 * interface and query the graph lazily on every get. DoubleCheck.provider wraps the heavier
 * providers, so each creates its value on the first get and hands back that cached value
 * afterwards. The LoginHandler provider is the only one kept on the finished component.
 */
package garteto.n90;

import com.snapchat.kit.sdk.KitSession;
import com.snapchat.kit.sdk.core.metrics.model.OpMetric;

import garteto.B4.ApiProvider;
import garteto.B4.LoginHandlerProvider;
import dagger.internal.Preconditions;
import garteto.I8.ProviderMap;
import garteto.IL.MetricsFactory;
import garteto.Mf.OAuthManagerFactory;
import garteto.Uf.LoginModule;
import garteto.Z80.ComponentBuilder;
import garteto.Z80.LoginComponentGraph;
import garteto.b90.OAuthConfig;
import garteto.c90.MetricQueue;
import garteto.Fa0.RepositoryProvider;
import garteto.nc.LoginDependenciesProvider;
import garteto.p90.LoginHandler;
import dagger.internal.DoubleCheck;
import garteto.i90.SessionManager;
import garteto.r90.ResultProvider;
import javax.inject.Provider;

/**
 * Holds the login handler provider created by {@link Builder}.
 */
public final class LoginComponent {

    /**
     * Set only inside Builder.build and backed by DoubleCheck, so every get after the first
     * returns the same LoginHandler.
     */
    public Provider<LoginHandler> loginHandler;

    /**
     * Callers must assign component before calling build, while module may stay null.
     */
    public static final class Builder {
        public LoginComponentGraph component;
        public LoginModule module;

        public final LoginComponent build() {
            // module is optional, and a new LoginModule is made when none was supplied.
            if (module == null) {
                this.module = new LoginModule();
            }
            // This check runs after module is given its default, so a missing graph still throws
            // IllegalStateException and no component is returned.
            if (component == null) {
                throw new IllegalStateException(ComponentBuilder.class.getCanonicalName() + " must be set");
            }

            LoginComponent loginComponent = new LoginComponent();
            // These adapters do not read the graph here; each reads it on every call to its get.
            Provider session = new SessionProvider(component);
            Provider scope = new ScopeProvider(component);
            Provider connection = new ConnectionProvider(component);
            // The api and repository providers both draw from the same connection adapter, and
            // their integer arguments are passed through unchanged.
            Provider api = DoubleCheck.provider(new ApiProvider(connection, 14));
            Provider repository = DoubleCheck.provider(new RepositoryProvider(connection, 13));
            // Feeds the shared MetricsFactory below with the graph's metric queue.
            Provider result = new MetricQueueProvider(component);
            // factory is shared by the dependencies provider and the result provider below.
            MetricsFactory factory = new MetricsFactory(result, 12);
            Provider dependencies = DoubleCheck.provider(new LoginDependenciesProvider(api, repository, factory));
            // The session and scope adapters are passed unwrapped, so the OAuth manager factory
            // re-reads the graph each time it asks them.
            OAuthManagerFactory oauthManager = new OAuthManagerFactory(4, session, scope);
            // Combines the cached dependencies with the OAuth manager factory;
            // LoginHandlerProvider below is built from this map.
            ProviderMap providerMap = new ProviderMap(dependencies, 6, oauthManager, false);
            loginComponent.loginHandler = DoubleCheck.provider(new LoginHandlerProvider(providerMap, 11));
            Provider primary = new PrimaryProvider(component);
            Provider secondary = new SecondaryProvider(component);
            // Built from the primary and secondary adapters and the same factory as the
            // dependencies provider, but the wrapper is not stored on the component.
            DoubleCheck.provider(new ResultProvider(primary, secondary, factory));
            return loginComponent;
        }
    }

    /**
     * Passes graph.secondary() straight through, with no null check, unlike the adapters further
     * down.
     */
    public static final class SecondaryProvider implements Provider {

        public final LoginComponentGraph graph;

        public SecondaryProvider(LoginComponentGraph graph) {
            this.graph = graph;
        }

        @Override
        public final Object get() {
            return graph.secondary();
        }
    }

    /**
     * Passes graph.primary() straight through on each get, with no null check.
     */
    public static final class PrimaryProvider implements Provider {

        public final LoginComponentGraph graph;

        public PrimaryProvider(LoginComponentGraph graph) {
            this.graph = graph;
        }

        @Override
        public final Object get() {
            return graph.primary();
        }
    }

    /**
     * Reads oauthConfigProvider on every get, and a null config makes checkNotNull throw a
     * NullPointerException carrying the given message.
     */
    public static final class ScopeProvider implements Provider {

        public final LoginComponentGraph graph;

        public ScopeProvider(LoginComponentGraph graph) {
            this.graph = graph;
        }

        @Override
        public final Object get() {
            OAuthConfig scope = graph.oauthConfigProvider.get();
            Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable @Provides method");
            return scope;
        }
    }

    /**
     * Reads the graph's session provider on every get and rejects a null KitSession the same way.
     */
    public static final class SessionProvider implements Provider {

        public final LoginComponentGraph graph;

        public SessionProvider(LoginComponentGraph graph) {
            this.graph = graph;
        }

        @Override
        public final Object get() {
            KitSession session = graph.sessionProvider.get();
            Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable @Provides method");
            return session;
        }
    }

    /**
     * Calls graph.metricQueue() on every get and throws NullPointerException if it returns null.
     */
    public static final class MetricQueueProvider implements Provider {

        public final LoginComponentGraph graph;

        public MetricQueueProvider(LoginComponentGraph graph) {
            this.graph = graph;
        }

        @Override
        public final Object get() {
            MetricQueue<OpMetric> result = graph.metricQueue();
            Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
            return result;
        }
    }

    /**
     * Supplies the SessionManager that the api and repository providers receive as their
     * connection, null-checked on every get.
     */
    public static final class ConnectionProvider implements Provider {

        public final LoginComponentGraph graph;

        public ConnectionProvider(LoginComponentGraph graph) {
            this.graph = graph;
        }

        @Override
        public final Object get() {
            SessionManager connection = graph.sessionManagerProvider.get();
            Preconditions.checkNotNull(connection, "Cannot return null from a non-@Nullable component method");
            return connection;
        }
    }
}

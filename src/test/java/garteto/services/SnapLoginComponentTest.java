package garteto.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.snapchat.kit.sdk.core.controller.OAuthFailureReason;
import com.snapchat.kit.sdk.login.api.FirebaseCustomTokenResultError;
import com.snapchat.kit.sdk.login.networking.LoginClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import garteto.b90.OAuthConfig;
import garteto.i90.SessionManager;
import garteto.i90.SessionStore;
import garteto.n90.LoginComponent;
import garteto.n90.UserDataFetcher;
import garteto.p90.LoginCallback;
import garteto.p90.LoginHandler;
import garteto.p90.LoginRequest;
import garteto.p90.LoginResult;
import garteto.Z80.LoginComponentGraph;

public class SnapLoginComponentTest {
    private final SessionStore store = new SessionStore();
    private final LoginClient client = new LoginClient();
    private final LoginComponentGraph graph = new LoginComponentGraph();
    private final List<Object> outcomes = new ArrayList<>();

    private final LoginResult result = new LoginResult() {
        @Override
        public void onSuccess(String code) {
            outcomes.add("code:" + code);
        }

        @Override
        public void onError(FirebaseCustomTokenResultError error) {
            outcomes.add(error);
        }
    };

    private final LoginCallback callback = new LoginCallback() {
        @Override
        public void onSuccess(LoginClient.UserData data) {
            outcomes.add("user:" + data.displayName);
        }

        @Override
        public void onFailure(String message) {
            outcomes.add("failed:" + message);
        }
    };

    @Before
    public void setUp() {
        graph.oauthConfigProvider = () -> new OAuthConfig("app://snap", Arrays.asList("display_name"));
        graph.sessionProvider = () -> new com.snapchat.kit.sdk.f("client-1");
        graph.sessionManagerProvider = () -> new SessionManager(store, client);
    }

    private UserDataFetcher build() {
        LoginComponent.Builder builder = new LoginComponent.Builder();
        builder.component = graph;
        return (UserDataFetcher) builder.build().loginHandler.get();
    }

    @Test
    public void loginHandlerIsOneFetcherWiredFromTheGraph() {
        LoginComponent.Builder builder = new LoginComponent.Builder();
        builder.component = graph;
        LoginComponent component = builder.build();
        LoginHandler handler = component.loginHandler.get();
        assertSame(handler, component.loginHandler.get());
        UserDataFetcher fetcher = (UserDataFetcher) handler;
        assertSame(client, fetcher.userService.loginClient);
        assertSame(store, fetcher.oauthHandler.sessionStore);
        assertSame(graph.metricQueue, fetcher.userService.apiClientHolder.eventQueue);
        assertEquals("client-1", fetcher.oauthHandler.oauthManager.session.clientId);
    }

    @Test
    public void buildWithoutGraphNamesTheBuilder() {
        try {
            new LoginComponent.Builder().build();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("garteto.Z80.ComponentBuilder must be set", e.getMessage());
        }
    }

    @Test
    public void nullFromTheGraphIsRejected() {
        graph.oauthConfigProvider = () -> null;
        try {
            build();
            fail();
        } catch (NullPointerException e) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
        }
    }

    @Test
    public void loginResultRegistersCommitsAndGetsTheCodeOnce() {
        UserDataFetcher fetcher = build();
        store.put("state", "s1");
        fetcher.onLoginResult(result);
        assertEquals("s1", store.saved.get("state"));
        fetcher.oauthHandler.oauthManager.onOAuthSuccess("abc");
        fetcher.oauthHandler.oauthManager.onOAuthSuccess("again");
        assertEquals(Arrays.asList("code:abc"), outcomes);
    }

    @Test
    public void eachFailureReasonMapsToItsError() {
        FirebaseCustomTokenResultError[] expected = {
                FirebaseCustomTokenResultError.CUSTOM_TOKEN_FETCH_FAILURE,
                FirebaseCustomTokenResultError.AUTHORIZATION_FAILURE,
                FirebaseCustomTokenResultError.UNKNOWN_ERROR,
                FirebaseCustomTokenResultError.UNKNOWN_ERROR};
        UserDataFetcher fetcher = build();
        for (OAuthFailureReason reason : OAuthFailureReason.values()) {
            fetcher.onLoginResult(result);
            fetcher.oauthHandler.oauthManager.onOAuthFailure(reason);
        }
        assertEquals(Arrays.asList((Object[]) expected), outcomes);

        OAuthFailureReason.NETWORK_ERROR.errorDescription = "offline";
        fetcher.onLoginResult(result);
        fetcher.oauthHandler.oauthManager.onOAuthFailure(OAuthFailureReason.NETWORK_ERROR);
        assertEquals("offline", FirebaseCustomTokenResultError.UNKNOWN_ERROR.errorDescription);
        OAuthFailureReason.NETWORK_ERROR.errorDescription = null;
        fetcher.onLoginResult(result);
        fetcher.oauthHandler.oauthManager.onOAuthFailure(OAuthFailureReason.NETWORK_ERROR);
        assertEquals("offline", FirebaseCustomTokenResultError.UNKNOWN_ERROR.errorDescription);
        FirebaseCustomTokenResultError.UNKNOWN_ERROR.errorDescription = null;
    }

    @Test
    public void fetchUserDataQueuesTheMetricAndReportsTheUser() {
        client.users.put("token-1", new LoginClient.UserData("ext-1", "Ann"));
        UserDataFetcher fetcher = build();
        fetcher.fetchUserData(new LoginRequest("token-1"), callback);
        fetcher.fetchUserData(new LoginRequest("expired"), callback);
        assertEquals(Arrays.asList("user:Ann", "failed:401 unauthorized"), outcomes);
        assertEquals("loginkit:login:fetchUserDataFromCanvasApi", graph.metricQueue.events.get(0).name);
        assertEquals(4, graph.metricQueue.events.size());
        assertTrue(graph.metricQueue.events.get(3).name.endsWith(":failure"));
    }
}

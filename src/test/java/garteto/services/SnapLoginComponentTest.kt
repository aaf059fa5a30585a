/*
 * Tests of LoginComponent, which builds the login handler from providers set on a
 * LoginComponentGraph. The graph hands out the test's own session store and login client, so the
 * test can check what the resulting UserDataFetcher was wired with. Further tests cover a missing
 * graph and a provider that returns null, OAuth outcomes that each reach the registered
 * LoginResult only once, and fetchUserData reporting the user and queuing metric events. The
 * outcomes list gathers both callbacks' output in order.
 */
package garteto.services

import com.snapchat.kit.sdk.core.controller.OAuthFailureReason
import com.snapchat.kit.sdk.core.controller.OAuthFailureReason.NETWORK_ERROR
import com.snapchat.kit.sdk.login.api.FirebaseCustomTokenResultError
import com.snapchat.kit.sdk.login.api.FirebaseCustomTokenResultError.*
import com.snapchat.kit.sdk.login.networking.LoginClient
import garteto.Z80.LoginComponentGraph
import garteto.b90.OAuthConfig
import garteto.i90.*
import garteto.n90.*
import garteto.p90.*
import javax.inject.Provider
import org.junit.Assert.*
import org.junit.Test

class SnapLoginComponentTest {
    private val store = SessionStore()
    private val client = LoginClient()
    private val outcomes = ArrayList<Any>()
    private val graph = LoginComponentGraph().apply {
        oauthConfigProvider = Provider { OAuthConfig("app://snap", listOf("display_name")) }
        sessionProvider = Provider { com.snapchat.kit.sdk.KitSession("client-1") }
        sessionManagerProvider = Provider { SessionManager(store, client) }
    }
    private val result = object : LoginResult {
        override fun onSuccess(code: String) { outcomes += code }
        override fun onError(error: FirebaseCustomTokenResultError) { outcomes += error }
    }

    /**
     * Each call builds a new component from the graph, so a provider replaced later in a test
     * takes effect.
     */
    private fun fetcher() = LoginComponent.Builder().also { it.component = graph }.build().loginHandler

    @Test
    fun loginHandlerIsOneFetcherWiredFromTheGraph() {
        val handler = fetcher()
        val fetcher = handler.get() as UserDataFetcher
        // Repeated get() calls return the same fetcher.
        assertSame(fetcher, handler.get())
        assertSame(client, fetcher.userService.loginClient)
        assertSame(store, fetcher.oauthHandler.sessionStore)
        assertEquals("client-1", fetcher.oauthHandler.oauthManager.session.clientId)
    }

    @Test
    fun missingGraphOrNullFromItIsRejected() {
        val missing = runCatching { LoginComponent.Builder().build() }.exceptionOrNull()
        // Building without a graph fails with a message naming the builder class.
        assertEquals("java.lang.IllegalStateException: garteto.Z80.ComponentBuilder must be set", missing.toString())
        graph.oauthConfigProvider = Provider { null }
        val nullValue = runCatching { fetcher().get() }.exceptionOrNull()
        // A provider that returns null is rejected when the handler is first requested.
        assertEquals("java.lang.NullPointerException: Cannot return null from a non-@Nullable @Provides method", nullValue.toString())
    }

    @Test
    fun oauthOutcomesReachTheLoginResultOnceEach() {
        val fetcher = fetcher().get() as UserDataFetcher
        val oauth = fetcher.oauthHandler.oauthManager
        store.put("state", "s1")
        // Registering a result moves the pending "state" entry into the store's saved values.
        fetcher.onLoginResult(result)
        assertEquals("s1", store.saved["state"])
        oauth.onOAuthSuccess("abc")
        // The second success finds no registered result, so only "abc" is recorded.
        oauth.onOAuthSuccess("again")
        NETWORK_ERROR.errorDescription = "offline"
        for (reason in OAuthFailureReason.entries) {
            // Each failure needs a newly registered result because the previous one was used up.
            fetcher.onLoginResult(result)
            oauth.onOAuthFailure(reason)
        }
        assertEquals(listOf("abc", CUSTOM_TOKEN_FETCH_FAILURE, AUTHORIZATION_FAILURE, UNKNOWN_ERROR, UNKNOWN_ERROR), outcomes)
        // USER_CANCELLED came last without a description, so NETWORK_ERROR's stays.
        assertEquals("offline", UNKNOWN_ERROR.errorDescription)
        // Error descriptions live on shared enum constants, so both are cleared to keep other
        // tests from seeing "offline".
        NETWORK_ERROR.errorDescription = null
        UNKNOWN_ERROR.errorDescription = null
    }

    @Test
    fun fetchUserDataQueuesTheMetricAndReportsTheUser() {
        // Only "token-1" is known to the client; the "expired" request gets the 401 failure.
        client.users["token-1"] = LoginClient.UserData("ext-1", "Ann")
        val callback = object : LoginCallback {
            override fun onSuccess(data: LoginClient.UserData) { outcomes += data.displayName }
            override fun onFailure(message: String) { outcomes += message }
        }
        fetcher().get().run {
            fetchUserData(LoginRequest("token-1"), callback)
            fetchUserData(LoginRequest("expired"), callback)
        }
        assertEquals(listOf("Ann", "401 unauthorized"), outcomes)
        // Each fetch queues a start event followed by a success or failure event; the common
        // prefix is removed for the comparison.
        assertEquals(listOf("fetchUserDataFromCanvasApi", "fetchUserData:success", "fetchUserDataFromCanvasApi", "fetchUserData:failure"),
            graph.metricQueue.events.map { it.name.removePrefix("loginkit:login:") })
    }
}

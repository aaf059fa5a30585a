/*
 * Robolectric tests of the Kakao and Line sign-in wrappers. Before each test the sign-in fragment
 * is added to a fresh activity; afterwards the global session and both SDK accounts are cleared so
 * that no test sees another's sign-in. first() waits for the first value of a login flow and casts
 * it to Result. The cases cover signing in with an account, a preset session taking the place of a
 * new sign-in, cancellation and logout, and Line's provider registration and scopes.
 */
package garteto.services

import androidx.fragment.app.FragmentActivity
import com.kakao.sdk.user.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import com.picsart.auth.impl.social.presentation.SocialSignInFragment
import com.picsart.pasocial.common.SocialWrapper.Result
import com.picsart.social.auth.core.AuthProviders
import garteto.auth.KakaoSocialAuth
import garteto.lineauth.LineAuthProvider
import garteto.linesocial.LineSocialAuth
import garteto.session.AuthSessionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    /**
     * JUnit creates a new test instance per test, so each test gets a new fragment.
     */
    private val fragment = SocialSignInFragment()
    private val kakao = UserApiClient.instance

    @Before
    fun attach() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(fragment, "sign-in").commit()
    }

    @After
    fun reset() {
        AuthSessionProvider.setSession(null)
        kakao.account = null
        LineLoginApi.account = null
    }

    private fun first(flow: Flow<*>) = runBlocking { flow.first() } as Result

    @Test
    fun kakaoLoginSignsInOrUsesThePresetSession() {
        kakao.account = OAuthToken("kakao-token")
        val extra = listOf("ref" to "banner")
        // With an account present, login emits its token together with the caller's extra params
        // and a false flag.
        assertEquals(Result(null, OAuthToken("kakao-token"), false, extra), first(KakaoSocialAuth().login(fragment, "key", extra)))
        // The app key passed to login is handed on to the Kakao client.
        assertEquals("key", kakao.appKey)
        AuthSessionProvider.setSession("saved")
        // A preset session is emitted as the session in place of a new sign-in.
        assertEquals("saved", first(KakaoSocialAuth().login(fragment, "key", null)).session)
    }

    @Test
    fun kakaoConnectSignsInAndLogoutSignsOut() {
        val auth = KakaoSocialAuth()
        // With no account, connect fails with a cancellation message.
        assertEquals("Kakao sign-in cancelled", runCatching { first(auth.connect(fragment, "key")) }.exceptionOrNull()?.message)
        kakao.account = OAuthToken("fresh")
        AuthSessionProvider.setSession("saved")
        // Connect ignores the saved session and emits the new token with the flag set to true.
        assertEquals(Result(null, OAuthToken("fresh"), true, null), first(auth.connect(fragment, "key")))
        // Logout clears both the app session and the Kakao account.
        auth.logout(fragment, null)
        assertNull(AuthSessionProvider.getSession())
        assertNull(kakao.account)
    }

    @Test
    fun lineRegistersItsProviderAndMapsTheLoginWithTheThreeScopes() {
        val auth = LineSocialAuth()
        // Initializing registers a LineAuthProvider that carries the channel id.
        auth.initialize(fragment, null)
        assertEquals("line_channel_id", AuthProviders.get(LineAuthProvider::class.java)?.channelId)
        LineLoginApi.account = "line-token"
        val login = first(auth.login(fragment, Unit, listOf("p")))
        val line = login.session as LineLoginResult
        assertEquals(listOf("line", listOf("p")), listOf(login.provider, login.extraParams))
        assertEquals(listOf("line-token", "line_channel_id"), listOf(line.accessToken, line.channelId))
        // The Line result asks for the same three scopes whatever the caller passes.
        assertEquals(listOf("profile", "openid", "email"), line.scopes)
        assertEquals("line-token", (first(auth.signIn(fragment, Unit)).session as LineLoginResult).accessToken)
        AuthSessionProvider.setSession("kept")
        // As with Kakao, a preset session is returned in place of a new login.
        assertEquals("kept", first(auth.login(fragment, Unit, null)).session)
    }
}

package garteto.services

import androidx.fragment.app.FragmentActivity
import com.kakao.sdk.user.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import com.picsart.auth.impl.social.presentation.SocialSignInFragment
import com.picsart.pasocial.common.SocialWrapper
import com.picsart.social.auth.core.AuthProviders
import garteto.auth.KakaoSocialAuth
import garteto.lineauth.LineAuthProvider
import garteto.linesocial.LineSocialAuth
import garteto.session.AuthSessionProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    private val fragment = SocialSignInFragment()

    @Before
    fun attach() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(fragment, "sign-in").commit()
    }

    @After
    fun reset() {
        AuthSessionProvider.setSession(null)
        UserApiClient.instance.account = null
        LineLoginApi.account = null
    }

    private fun first(flow: kotlinx.coroutines.flow.Flow<*>) = runBlocking { flow.first() } as SocialWrapper.Result

    @Test
    fun kakaoLoginSignsInAndCarriesTheExtraParams() {
        UserApiClient.instance.account = OAuthToken("kakao-token")
        val extra = listOf("ref" to "banner")
        val result = first(KakaoSocialAuth().login(fragment, "app-key", extra))
        assertEquals(SocialWrapper.Result(null, OAuthToken("kakao-token"), false, extra), result)
        assertEquals("app-key", UserApiClient.instance.appKey)
    }

    @Test
    fun kakaoLoginUsesThePresetSessionAndConnectAlwaysSignsIn() {
        AuthSessionProvider.setSession("saved-session")
        val auth = KakaoSocialAuth()
        assertEquals("saved-session", first(auth.login(fragment, "app-key", null)).session)
        UserApiClient.instance.account = OAuthToken("fresh")
        val connected = first(auth.connect(fragment, "app-key"))
        assertEquals(OAuthToken("fresh"), connected.session)
        assertTrue(connected.connect)
    }

    @Test
    fun kakaoSignInWithoutAccountFailsAndLogoutSignsOut() {
        val auth = KakaoSocialAuth()
        val error = runCatching { first(auth.connect(fragment, "app-key")) }.exceptionOrNull()
        assertEquals("Kakao sign-in cancelled", error?.message)
        AuthSessionProvider.setSession("s")
        UserApiClient.instance.account = OAuthToken("t")
        auth.logout(fragment, null)
        assertNull(AuthSessionProvider.getSession())
        assertNull(UserApiClient.instance.account)
    }

    @Test
    fun lineInitializeRegistersTheProviderWithTheChannel() {
        LineSocialAuth().initialize(fragment, null)
        assertEquals("line_channel_id", AuthProviders.get(LineAuthProvider::class.java)?.channelId)
    }

    @Test
    fun lineSignInAndLoginMapTheLineLoginWithTheThreeScopes() {
        LineLoginApi.account = "line-token"
        val auth = LineSocialAuth()
        val login = first(auth.login(fragment, Unit, listOf("p")))
        val line = login.session as LineLoginResult
        assertEquals("line", login.provider)
        assertEquals(listOf("p"), login.extraParams)
        assertEquals("line-token", line.accessToken)
        assertEquals(listOf("profile", "openid", "email"), line.scopes)
        assertEquals("line_channel_id", line.channelId)
        assertEquals("line-token", (first(auth.signIn(fragment, Unit)).session as LineLoginResult).accessToken)

        AuthSessionProvider.setSession("kept")
        LineLoginApi.account = null
        assertEquals("kept", first(auth.login(fragment, Unit, null)).session)
    }
}

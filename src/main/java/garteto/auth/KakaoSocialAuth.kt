/*
 * Adapts Kakao authentication to the SocialWrapper contract. Connect and login both start a
 * SocialAuthLauncher sign-in that uses the String params as a client key, and each wraps the
 * result in a Kakao-specific flow. Logout chains the superclass logout with a launcher sign-out.
 * Login skips the launcher when loginData, inherited from the superclass, is already set.
 */
package garteto.auth

import androidx.fragment.app.Fragment
import com.picsart.auth.impl.social.presentation.SocialSignInFragment
import com.picsart.chooser.media.albums.presenter.ValueFlow
import com.picsart.pasocial.common.SocialWrapper
import com.picsart.pasocial.kakao.KakaoConnectFlow
import com.picsart.pasocial.kakao.KakaoLoginFlow
import com.picsart.social.auth.core.SocialAuthLauncher
import garteto.flow.SignInFlow
import garteto.session.AuthSessionProvider
import garteto.signin.AuthCallbacks
import garteto.signin.ClientKeyParams

class KakaoSocialAuth : SocialWrapper<String>(null) {
    override fun connect(fragment: Fragment, params: String): SignInFlow =
        KakaoConnectFlow(SocialAuthLauncher.signIn(fragment, AuthCallbacks(), ClientKeyParams(params)), this)

    override fun login(fragment: SocialSignInFragment, params: String, additionalParams: List<*>?): SignInFlow {
        // Without preset login data the Kakao sign-in is started; otherwise the provided session is used
        val signInFlow: SignInFlow = if (loginData == null) {
            SocialAuthLauncher.signIn(fragment, AuthCallbacks(), ClientKeyParams(params))
        } else {
            ValueFlow(AuthSessionProvider.provide(), 1)
        }
        return KakaoLoginFlow(signInFlow, this, additionalParams)
    }

    /**
     * Runs the superclass logout before signing out through the launcher. Only the superclass
     * receives params.
     */
    override fun logout(fragment: Fragment, params: String?) {
        super.logout(fragment, params)
        SocialAuthLauncher.signOut(fragment, AuthCallbacks())
    }
}

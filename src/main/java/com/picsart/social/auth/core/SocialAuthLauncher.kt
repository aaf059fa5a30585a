/*
 * Wraps Kakao's callback-based sign-in in a cold flow: the SDK reports back through
 * callbacks.onSignIn, and the flow waits on callbacks.outcome before emitting. Sign-out forwards
 * the SDK's logout result to callbacks.onSignOut.
 */
package com.picsart.social.auth.core

import androidx.fragment.app.Fragment
import com.kakao.sdk.user.UserApiClient
import garteto.flow.SignInFlow
import garteto.signin.AuthCallbacks
import garteto.signin.ClientKeyParams
import kotlinx.coroutines.flow.flow

/** Runs the Kakao SDK's sign-in and sign-out for a screen. */
object SocialAuthLauncher {

    /** Each collection starts a Kakao sign-in and emits its token, or fails with the SDK's error. */
    @JvmStatic
    fun signIn(fragment: Fragment, callbacks: AuthCallbacks, key: ClientKeyParams): SignInFlow = SignInFlow(flow {
        // requireContext throws if the fragment is not attached when the flow is collected.
        UserApiClient.instance.loginWithKakaoAccount(fragment.requireContext(), key.clientKey, callbacks::onSignIn)
        emit(callbacks.outcome.await())
    })

    @JvmStatic
    fun signOut(fragment: Fragment, callbacks: AuthCallbacks) {
        UserApiClient.instance.logout(callbacks::onSignOut)
    }
}

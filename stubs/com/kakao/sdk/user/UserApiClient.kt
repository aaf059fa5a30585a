// Stand-in for the Kakao SDK's UserApiClient: no Kakao app or network. The signed-in account is the
// one a caller put in [account]; a sign-in without one fails as cancelled.
package com.kakao.sdk.user

import android.content.Context

data class OAuthToken(val accessToken: String)

class UserApiClient {
    @JvmField
    var account: OAuthToken? = null

    /** The app key of the last sign-in (what KakaoSdk.init takes in the real SDK). */
    @JvmField
    var appKey: String? = null

    fun loginWithKakaoAccount(context: Context, appKey: String, callback: (OAuthToken?, Throwable?) -> Unit) {
        this.appKey = appKey
        val token = account
        // The callback runs before this call returns, unlike the Kakao SDK, which answers later.
        if (token == null) callback(null, IllegalStateException("Kakao sign-in cancelled")) else callback(token, null)
    }

    fun logout(callback: (Throwable?) -> Unit) {
        account = null
        callback(null)
    }

    companion object {
        @JvmStatic
        val instance = UserApiClient()
    }
}

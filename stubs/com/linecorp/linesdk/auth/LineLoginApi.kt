// Stand-in for the LINE SDK login: no LINE app or network. It answers with the access token a caller
// put in [account]; without one the login comes back cancelled (no token).
package com.linecorp.linesdk.auth

import android.content.Context

class LineLoginResult(@JvmField val accessToken: String?, @JvmField val channelId: String, @JvmField val scopes: List<String>)

object LineLoginApi {
    @JvmStatic
    var account: String? = null

    @JvmStatic
    fun login(context: Context, channelId: String, scopes: List<String>) = LineLoginResult(account, channelId, scopes)
}

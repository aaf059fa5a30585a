/*
 * Wraps a LINE login in a cold flow, so nothing runs until the flow is collected and each
 * collection runs a new login. It passes the scopes as their codes and emits the SDK's result
 * untyped.
 */
package garteto.lineauth

import androidx.fragment.app.Fragment
import com.linecorp.linesdk.auth.LineLoginApi
import com.picsart.social.auth.line.LineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The LINE provider as registered for sign-in: the channel the logins go to. */
class LineAuthProvider(@JvmField val channelId: String)

object LineLogin {

    /** Each collection runs a LINE login and emits its result; a login without a token fails. */
    @JvmStatic
    fun login(fragment: Fragment, channelId: String, scopes: List<LineScope>): Flow<Any?> = flow {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // flow is collected.
        val result = LineLoginApi.login(fragment.requireContext(), channelId, scopes.map { it.code })
        if (result.accessToken == null) throw IllegalStateException("LINE login cancelled")
        emit(result)
    }
}

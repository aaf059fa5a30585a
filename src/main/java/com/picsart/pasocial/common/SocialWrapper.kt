/*
 * Base of the social sign-in providers. Subclasses must implement login and may override connect
 * and signIn, whose defaults complete without emitting. Provider flows pass each value through
 * toResult, which stamps it with this wrapper's provider. loginData and logout go through
 * AuthSessionProvider rather than any state of the wrapper.
 */
package com.picsart.pasocial.common

import androidx.fragment.app.Fragment
import com.picsart.auth.impl.social.presentation.SocialSignInFragment
import garteto.session.AuthSessionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Base of the social sign-in wrappers: each provider turns its SDK's sign-in into a [Result].
 * [provider] names the provider in the results (null when the wrapper gives none).
 */
abstract class SocialWrapper<P>(@JvmField val provider: String?) {

    /** The preset session (the app's signed-in one): when there is one, login uses it instead of a sign-in. */
    val loginData: Any?
        get() = AuthSessionProvider.getSession()

    /** What a sign-in gives: the SDK's session or token, and the extra parameters of a login. */
    data class Result(val provider: String?, val session: Any?, val connect: Boolean, val extraParams: List<*>?)

    /**
     * connect marks a connect result rather than a login, e.g. toResult(token, true, null) gives
     * Result(provider, token, true, null).
     */
    fun toResult(session: Any?, connect: Boolean, extraParams: List<*>?) = Result(provider, session, connect, extraParams)

    // A wrapper without a connect or sign-in path signs nobody in.
    open fun connect(fragment: Fragment, params: P): Flow<*> = emptyFlow<Any?>()

    open fun signIn(fragment: Fragment, params: P): Flow<*> = emptyFlow<Any?>()

    abstract fun login(fragment: SocialSignInFragment, params: P, pipelines: List<*>?): Flow<*>

    /**
     * Does nothing unless a provider overrides it.
     */
    open fun initialize(fragment: Fragment, params: P?) {
    }

    /** Drops the signed-in session, so the next login signs in again. */
    open fun logout(fragment: Fragment, params: P?) {
        AuthSessionProvider.setSession(null)
    }
}

/*
 * Connects LINE sign-in to SocialWrapper with a fixed channel id and the profile, OpenID Connect
 * and email scopes. initialize runs the base setup and then registers a LineAuthProvider for that
 * channel id. signIn wraps a LINE login in a MappedFlow. login starts a new LINE login when
 * loginData is null and otherwise reuses the current session from AuthSessionProvider, passing
 * pipelines on to LineLoginFlow in both cases.
 */
package garteto.linesocial

import androidx.fragment.app.Fragment
import com.picsart.auth.impl.social.presentation.SocialSignInFragment
import com.picsart.chooser.media.albums.presenter.SessionFlow
import com.picsart.imagebrowser.domain.MappedFlow
import com.picsart.pasocial.common.SocialWrapper
import com.picsart.pasocial.line.LineLoginFlow
import com.picsart.social.auth.core.AuthProviders
import com.picsart.social.auth.line.LineScope
import kotlinx.coroutines.flow.Flow
import garteto.session.AuthSessionProvider
import garteto.lineauth.LineAuthProvider
import garteto.lineauth.LineLogin

class LineSocialAuth : SocialWrapper<Unit>("line") {
    val scopes = listOf(LineScope.PROFILE, LineScope.OPENID_CONNECT, LineScope.OC_EMAIL)
    /**
     * The same channel id goes to provider registration and to both LineLogin.login calls.
     */
    val channelId = "line_channel_id"

    override fun signIn(fragment: Fragment, params: Unit): Flow<*> =
        MappedFlow(
            LineLogin.login(fragment, channelId, scopes),
            this@LineSocialAuth,
            1
        )

    override fun initialize(fragment: Fragment, params: Unit?) {
        super.initialize(fragment, params)
        AuthProviders.register(fragment, LineAuthProvider(channelId))
    }

    override fun login(
        fragment: SocialSignInFragment,
        params: Unit,
        pipelines: List<*>?
    ): Flow<*> = if (loginData == null) {
        LineLoginFlow(
            LineLogin.login(fragment, channelId, scopes),
            this@LineSocialAuth,
            pipelines
        )
    } else {
        LineLoginFlow(
            SessionFlow(AuthSessionProvider.getSession(), 1),
            this@LineSocialAuth,
            pipelines
        )
    }

}

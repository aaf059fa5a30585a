/*
 * Turns the outcome of a Facebook share into events on the owner flow's event bus. Cancel and
 * error both post Cancelled with the session id, and success posts a Posted analytic event
 * carrying that id as a parameter.
 */
package garteto.invite

import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.picsart.studio.common.constants.EventParam
import garteto.analytics.AnalyticEvent
import garteto.events.invite.Cancelled
import garteto.events.invite.Posted
import garteto.navigation.LoginNavigator
import garteto.share.ShareCallback

class InviteCallback(@JvmField val owner: InviteFlow) : ShareCallback<Sharer.Result> {

    override fun onCancel() {
        owner.eventBus.post(Cancelled(LoginNavigator.sessionId(owner.session, false)))
    }

    /**
     * The exception is dropped, so a failed share is reported exactly like a cancelled one.
     */
    override fun onError(error: FacebookException) {
        owner.eventBus.post(Cancelled(LoginNavigator.sessionId(owner.session, false)))
    }

    override fun onSuccess(result: Sharer.Result) {
        val sessionId = LoginNavigator.sessionId(owner.session, false)
        val event: AnalyticEvent = Posted("facebook_invitation_posted")
        event.addParam(
            sessionId,
            EventParam.INVITE_FLOW_SID.value
        )
        owner.eventBus.post(event)
    }
}

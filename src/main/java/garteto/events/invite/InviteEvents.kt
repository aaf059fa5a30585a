/*
 * Analytics event types for the outcome of the invite share. Cancelled has a fixed name and
 * attaches its own session id, while Posted takes its name from the caller.
 */
package garteto.events.invite

import com.picsart.studio.common.constants.EventParam
import garteto.analytics.AnalyticEvent

/** The invite share was posted; the caller adds the session id. */
class Posted(name: String) : AnalyticEvent(name)

/** The invite share was cancelled or failed. */
class Cancelled(@JvmField val sessionId: String) : AnalyticEvent("facebook_invitation_cancelled") {
    init {
        addParam(sessionId, EventParam.INVITE_FLOW_SID.value)
    }
}

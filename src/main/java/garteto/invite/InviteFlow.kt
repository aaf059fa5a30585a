package garteto.invite

import garteto.events.EventBus

/**
 * One run of the invite screen: its session id and the bus its events go to.
 */
class InviteFlow(@JvmField val eventBus: EventBus, @JvmField var session: String?)

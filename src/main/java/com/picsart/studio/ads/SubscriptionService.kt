/*
 * getInstance always returns the same instance, so a value set on subscribed is seen by every
 * caller of it.
 */
package com.picsart.studio.ads

/**
 * Whether the user pays for the app. Billing is not wired here, so it answers unpaid unless a
 * test sets [subscribed].
 */
class SubscriptionService {
    @JvmField
    var subscribed: Boolean = false

    fun isSubscribed(): Boolean = subscribed

    companion object {
        private val instance = SubscriptionService()

        fun getInstance(): SubscriptionService = instance
    }
}

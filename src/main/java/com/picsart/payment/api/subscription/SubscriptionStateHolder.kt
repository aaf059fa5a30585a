/*
 * Reads the subscription status once at construction; after that the flow changes only when a
 * caller sets its value.
 */
package com.picsart.payment.api.subscription

import com.picsart.studio.ads.SubscriptionService
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's subscription status as a flow; it starts from what billing answers. */
class SubscriptionStateHolder {
    @JvmField
    val statusFlow = MutableStateFlow(SubscriptionService.getInstance().isSubscribed())
}

package com.picsart.payment.impl.subscription

import androidx.lifecycle.DefaultLifecycleObserver

/** Watches for subscription updates while its owner is alive. */
open class SubscriptionUpdateObserverLifecycle : DefaultLifecycleObserver

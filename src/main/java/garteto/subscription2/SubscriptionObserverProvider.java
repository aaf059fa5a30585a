/*
 * Supplies a SubscriptionUpdateObserverLifecycle through getObserverLifecycle, declared as never
 * null.
 */
package garteto.subscription2;

import com.picsart.payment.impl.subscription.SubscriptionUpdateObserverLifecycle;

import org.jetbrains.annotations.NotNull;

public interface SubscriptionObserverProvider {
    @NotNull
    SubscriptionUpdateObserverLifecycle getObserverLifecycle();
}

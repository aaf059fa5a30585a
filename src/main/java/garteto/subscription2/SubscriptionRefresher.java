/*
 * Suspending refresh operation, called from Kotlin coroutines, that completes with Unit.
 */
package garteto.subscription2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface SubscriptionRefresher {
    Object refresh(@NotNull kotlin.coroutines.Continuation<? super Unit> continuation);
}

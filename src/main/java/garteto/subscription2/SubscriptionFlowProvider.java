/*
 * Supplies a coroutine Flow of unspecified element type through getFlow.
 */
package garteto.subscription2;

import org.jetbrains.annotations.NotNull;

public interface SubscriptionFlowProvider {
    @NotNull
    kotlinx.coroutines.flow.Flow<?> getFlow();
}

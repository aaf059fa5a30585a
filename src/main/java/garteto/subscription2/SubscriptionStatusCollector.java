/*
 * Flow collector that forwards each Boolean it receives into the state holder's statusFlow.
 */
package garteto.subscription2;

import com.picsart.payment.api.subscription.SubscriptionStateHolder;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SubscriptionStatusCollector<T> implements kotlinx.coroutines.flow.FlowCollector {
    public final SubscriptionStateHolder subscriptionService;

    public SubscriptionStatusCollector(SubscriptionStateHolder subscriptionStateHolder) {
        this.subscriptionService = subscriptionStateHolder;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // A value that is not a Boolean fails this cast.
        Boolean value = (Boolean) obj;
        Object sharedFlowContinuation = this.subscriptionService.statusFlow.emit(value, continuation);
        // Returns COROUTINE_SUSPENDED when the inner emit suspends, so the caller resumes later.
        // Otherwise the emission is done and Unit is returned.
        return sharedFlowContinuation != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : sharedFlowContinuation;
    }
}

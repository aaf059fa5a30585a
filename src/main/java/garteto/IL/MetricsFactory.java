/*
 * Wraps the graph's metric queue in a new ApiClientHolder on every get(); id is stored, but get()
 * does not use it.
 */
package garteto.IL;

import com.snapchat.kit.sdk.core.metrics.model.OpMetric;

import garteto.c90.MetricQueue;
import garteto.o90.ApiClientHolder;
import javax.inject.Provider;

/** A new client holder on the graph's metric queue on each get(). id is the case number (12). */
public final class MetricsFactory implements Provider<ApiClientHolder> {
    public final Provider queue;
    public final int id;

    public MetricsFactory(Provider queue, int id) {
        this.queue = queue;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ApiClientHolder get() {
        // The raw Provider yields Object, which is why the value is cast to MetricQueue<OpMetric>
        // and the unchecked warning is suppressed.
        return new ApiClientHolder((MetricQueue<OpMetric>) queue.get());
    }
}

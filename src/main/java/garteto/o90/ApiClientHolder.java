/*
 * Holds the queue given at construction; the prefix is a static constant shared by every instance.
 */
package garteto.o90;

import com.snapchat.kit.sdk.core.metrics.model.OpMetric;

import garteto.c90.MetricQueue;

/** The login client's metric side: the queue its events go to, and their name prefix. */
public final class ApiClientHolder {
    public static final String metricPrefix = "loginkit";
    public final MetricQueue<OpMetric> eventQueue;

    public ApiClientHolder(MetricQueue<OpMetric> eventQueue) {
        this.eventQueue = eventQueue;
    }
}

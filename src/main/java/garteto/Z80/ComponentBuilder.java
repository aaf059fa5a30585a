/*
 * The contract the login component is wired from: a metric queue plus two untyped result channels,
 * implemented by LoginComponentGraph.
 */
package garteto.Z80;

import com.snapchat.kit.sdk.core.metrics.model.OpMetric;

import garteto.c90.MetricQueue;

/** What the login component needs from the kit's graph; errors name this type. */
public interface ComponentBuilder {
    MetricQueue<OpMetric> metricQueue();

    Object primary();

    Object secondary();
}

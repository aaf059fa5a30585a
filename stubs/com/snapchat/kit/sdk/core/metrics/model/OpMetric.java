// Stand-in for the Snap kit's OpMetric (a metric event): its name and value, nothing sent anywhere.
package com.snapchat.kit.sdk.core.metrics.model;

public final class OpMetric {
    public final String name;
    public final long value;

    public OpMetric(String name, long value) {
        this.name = name;
        this.value = value;
    }
}

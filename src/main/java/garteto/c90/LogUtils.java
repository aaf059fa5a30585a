/*
 * Builds metric events for the kit; each event records a single count.
 */
package garteto.c90;

import com.snapchat.kit.sdk.core.metrics.model.OpMetric;

public final class LogUtils {
    private LogUtils() {
    }

    /** A counter event: one occurrence of name. */
    public static OpMetric createEvent(String name) {
        return new OpMetric(name, 1L);
    }
}

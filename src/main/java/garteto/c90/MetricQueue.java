/*
 * Collects events in push order, and the lock serializes pushes from several threads.
 */
package garteto.c90;

import java.util.ArrayList;
import java.util.List;

/** Metric events waiting to be sent, in the order they were pushed. */
public final class MetricQueue<T> {
    public final List<T> events = new ArrayList<>();

    public synchronized void push(T event) {
        events.add(event);
    }
}

/*
 * Creates the single instance lazily, with double-checked locking on a volatile field. It then
 * appends each non-null event to a synchronized list and logs it. getEvents copies the list under
 * its lock, so a caller can iterate while other threads keep tracking.
 */
package com.picsart.studio.apiv3.util;

import android.content.Context;

import com.picsart.logger.PALog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import garteto.analytics.AnalyticEvent;

/**
 * The app's analytics sink: keeps every tracked event in order and logs it.
 * One instance per process, whatever context is passed.
 */
public final class AnalyticUtils {
    private static volatile AnalyticUtils instance;

    /**
     * Lives as long as the process and grows with every tracked event until clear is called.
     */
    private final List<AnalyticEvent> events = Collections.synchronizedList(new ArrayList<>());

    public static AnalyticUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticUtils.class) {
                if (instance == null) {
                    instance = new AnalyticUtils();
                }
            }
        }
        return instance;
    }

    public void track(AnalyticEvent event) {
        if (event == null) {
            return;
        }
        events.add(event);
        PALog.debug("analytics", event.toString());
    }

    /** A copy of the events tracked so far, oldest first. */
    public List<AnalyticEvent> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public void clear() {
        events.clear();
    }
}

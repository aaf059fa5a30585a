/*
 * Immutable value holding one string, fixed at construction.
 */
package com.picsart.analytics;

/**
 * Analytics context of a chosen item (where it was picked), carried onto the item it becomes.
 */
public final class AnalyticsInfo {
    public final String source;

    public AnalyticsInfo(String source) {
        this.source = source;
    }
}

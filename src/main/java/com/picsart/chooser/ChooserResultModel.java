/*
 * Immutable holder of the chooser's result; the list is kept as passed, not copied.
 */
package com.picsart.chooser;

import com.picsart.analytics.AnalyticsInfo;

import java.util.List;

/**
 * What the chooser returns: one analytics info per chosen item, in choosing order.
 */
public final class ChooserResultModel {
    public final List<AnalyticsInfo> analyticsInfos;

    public ChooserResultModel(List<AnalyticsInfo> analyticsInfos) {
        this.analyticsInfos = analyticsInfos;
    }
}

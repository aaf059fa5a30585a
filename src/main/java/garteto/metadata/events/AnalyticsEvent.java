/*
 * Builds one drawing_overlay_transform event with two parameters: the action paired with
 * EventParam.ACTION's name, and the overlay type paired with EventParam.SOURCE's name.
 */
package garteto.metadata.events;

import com.picsart.studio.common.constants.EventParam;

import garteto.analytics.AnalyticEvent;

/** What the user did with an overlay being transformed (apply, cancel...) and what it was. */
public final class AnalyticsEvent extends AnalyticEvent {
    public AnalyticsEvent(String action, String overlayType) {
        super("drawing_overlay_transform");
        addParam(action, EventParam.ACTION.getName());
        addParam(overlayType, EventParam.SOURCE.getName());
    }
}

/*
 * Maps a challenge impression onto a generic analytics event named after the impression, with one
 * parameter per field.
 */
package garteto.analytics;

import garteto.challenge3.ChallengeAnalyticsEvent;

/** Turns typed analytics events into the generic event the analytics sink takes. */
public final class AnalyticEventConverter {
    private AnalyticEventConverter() {
    }

    public static AnalyticEvent convert(ChallengeAnalyticsEvent event) {
        // Each addParam call takes the value first and the key second.
        AnalyticEvent result = new AnalyticEvent(ChallengeAnalyticsEvent.NAME)
                .addParam(event.state, "challenge_state")
                .addParam(event.source, "source")
                .addParam(event.id, "challenge_id")
                .addParam(event.position, "position");
        // Only winners-gallery events carry photo ids.
        if (event.ids != null) {
            result.addParam(event.ids, "photo_ids");
        }
        return result;
    }
}

/*
 * Built per list position; track then sends one event with the given action name and the
 * challenge's id and state. The position is fixed at construction, while the fragment's
 * sourceState is read at each track call.
 */
package garteto.tracking;

import com.picsart.studio.apiv3.model.Challenge;
import com.picsart.studio.apiv3.util.AnalyticUtils;

import garteto.analytics.AnalyticEvent;
import garteto.challenge.ChallengeListFragment;

/**
 * Tracks one click in the challenge list: the action with the challenge, its list position and
 * the list's source state.
 */
public final class ChallengeClickTracker {
    public final ChallengeListFragment fragment;
    public final int position;

    public ChallengeClickTracker(ChallengeListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public void track(String action, Challenge challenge) {
        AnalyticEvent event = new AnalyticEvent(action)
                .addParam(challenge.getId(), "challenge_id")
                .addParam(challenge.getState(), "challenge_state")
                .addParam(position, "position")
                .addParam(fragment.sourceState, "list_state");
        // The fragment's current context selects the AnalyticUtils instance.
        AnalyticUtils.getInstance(fragment.getContext()).track(event);
    }
}

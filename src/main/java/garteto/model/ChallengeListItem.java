/*
 * Row model for the challenge adapter, built by ChallengePresenter.rows from chunks of the
 * challenge list. The constructor copies the given challenges, and getChallenge simply returns
 * cell 0, or null for an empty row.
 */
package garteto.model;

import com.picsart.studio.apiv3.model.Challenge;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the challenge list. A phone row shows one challenge; a tablet row shows several side
 * by side, and position is the list index of its first challenge.
 */
public final class ChallengeListItem {

    /** The row's layout resource; the adapter inflates it as the view type. */
    public final int viewType;

    /**
     * Index in the full challenge list of this row's first challenge; for example, with 3 per row,
     * the third row has position 6.
     */
    public final int position;

    public final List<Challenge> challenges = new ArrayList<>();

    public ChallengeListItem(int viewType, int position, List<Challenge> challenges) {
        this.viewType = viewType;
        this.position = position;
        // The list is copied, so later changes to the caller's list don't reach the row; a null
        // list throws NullPointerException.
        this.challenges.addAll(challenges);
    }

    public Challenge getChallenge() {
        return getChallengeAt(0);
    }

    /** Null past the row's last challenge, so a half-filled tablet row can be asked for any cell. */
    public Challenge getChallengeAt(int index) {
        return index >= 0 && index < challenges.size() ? challenges.get(index) : null;
    }
}

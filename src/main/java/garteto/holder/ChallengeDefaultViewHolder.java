/*
 * Binds only the first cell and shows the challenge owner, because it keeps the base shownUser.
 */
package garteto.holder;

import android.view.View;

import com.picsart.studio.apiv3.model.Challenge;
import com.picsart.viewtracker.ViewTrackerWrapper;

import garteto.listener.ChallengeItemClickListener;
import garteto.model.ChallengeListItem;

/** Active and leaderboard rows: the challenge with its owner. */
public class ChallengeDefaultViewHolder extends ChallengeViewHolder {
    public ChallengeDefaultViewHolder(View itemView, ChallengeItemClickListener listener, ViewTrackerWrapper<Challenge> tracker) {
        super(itemView, listener, tracker);
    }

    @Override
    public void bind(int position, ChallengeListItem item) {
        // bindSingle fills only the first cell and records the position that taps report.
        bindSingle(position, item);
    }
}

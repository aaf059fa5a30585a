/*
 * Binds only the first cell. Its layout has no owner views, so fill skips the owner name and the
 * cell shows just the challenge name.
 */
package garteto.holder;

import android.view.View;

import com.picsart.studio.apiv3.model.Challenge;
import com.picsart.viewtracker.ViewTrackerWrapper;

import garteto.listener.ChallengeItemClickListener;
import garteto.model.ChallengeListItem;

/** Voting rows: a cover tile with the challenge name; its layout has no owner views. */
public class ChallengeGridViewHolder extends ChallengeViewHolder {
    public ChallengeGridViewHolder(View itemView, ChallengeItemClickListener listener, ViewTrackerWrapper<Challenge> tracker) {
        super(itemView, listener, tracker);
    }

    @Override
    public void bind(int position, ChallengeListItem item) {
        // The base shownUser is still called, but its result is never displayed because ownerName
        // is null.
        bindSingle(position, item);
    }
}

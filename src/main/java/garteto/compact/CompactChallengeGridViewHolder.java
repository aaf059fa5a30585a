/*
 * A tablet row holder for the grid list that builds exactly as ChallengeGridViewHolder does and
 * overrides only bind, so each bind passes its position and item on to the inherited bindAll.
 */
package garteto.compact;

import android.view.View;

import com.picsart.studio.apiv3.model.Challenge;
import com.picsart.viewtracker.ViewTrackerWrapper;

import garteto.holder.ChallengeGridViewHolder;
import garteto.listener.ChallengeItemClickListener;
import garteto.model.ChallengeListItem;

/** Tablet variant: one row shows several challenges, one per cell. */
public final class CompactChallengeGridViewHolder extends ChallengeGridViewHolder {
    public CompactChallengeGridViewHolder(View itemView, ChallengeItemClickListener listener, ViewTrackerWrapper<Challenge> tracker) {
        super(itemView, listener, tracker);
    }

    /**
     * Every bind, the first one included, goes to bindAll with the same two arguments.
     */
    @Override
    public void bind(int position, ChallengeListItem item) {
        bindAll(position, item);
    }
}

/*
 * Binds the first cell and overrides shownUser, so the cell names the owner of the challenge's
 * first photo when there is one.
 */
package garteto.holder;

import android.view.View;

import com.picsart.image.ImageItem;
import com.picsart.studio.apiv3.model.Challenge;
import com.picsart.user.model.ViewerUser;
import com.picsart.viewtracker.ViewTrackerWrapper;

import java.util.List;

import garteto.listener.ChallengeItemClickListener;
import garteto.model.ChallengeListItem;

/** Winners gallery rows: the challenge with the owner of its first (winning) photo. */
public class ChallengeListViewHolder extends ChallengeViewHolder {
    public ChallengeListViewHolder(View itemView, ChallengeItemClickListener listener, ViewTrackerWrapper<Challenge> tracker) {
        super(itemView, listener, tracker);
    }

    @Override
    public void bind(int position, ChallengeListItem item) {
        bindSingle(position, item);
    }

    /** The winner, or the challenge owner while there is none. */
    @Override
    protected ViewerUser shownUser(Challenge challenge) {
        List<ImageItem> photos = challenge.getPhotos();
        // Each check is a case that falls back to the owner: a null or empty photo list, a null
        // first photo, or a first photo without a user.
        if (photos != null && !photos.isEmpty() && photos.get(0) != null && photos.get(0).getUser() != null) {
            return photos.get(0).getUser();
        }
        // This may itself be null; fill then shows an empty owner name.
        return challenge.getOwner();
    }
}

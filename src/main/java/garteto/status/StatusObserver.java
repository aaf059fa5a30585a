/*
 * A single observer class whose reaction is chosen by the id it was built with.
 */
package garteto.status;

import androidx.lifecycle.Observer;

import com.picsart.social.SocialViewModel;

import garteto.profile.UserConnectionsFragment;

/**
 * Load-status observers picked by id; 10 shows a connections list's failures with its alert.
 */
public final class StatusObserver implements Observer<Object> {
    public final Object owner;
    public final int id;

    public StatusObserver(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        // Any id but 10 fails on the first change rather than at construction.
        if (id != 10) {
            throw new IllegalArgumentException("No observer " + id);
        }
        // Id 10 requires the owner to be a UserConnectionsFragment, and any other owner fails this
        // cast.
        UserConnectionsFragment fragment = (UserConnectionsFragment) owner;
        // Only FAILED triggers a reaction; every other value is ignored.
        if (value == SocialViewModel.Status.FAILED) {
            fragment.onLoadError(0);
            fragment.showAlert(true);
        }
    }
}

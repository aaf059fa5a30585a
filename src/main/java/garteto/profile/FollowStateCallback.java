/*
 * Restores a follow button when its request ends. The creator records the follow state shown
 * before the tap, and onFollowResult re-enables the button. Only on failure does it redraw that
 * recorded state, through the ConnectionsService it gets from the ServiceLocator.
 */
package garteto.profile;

import com.ds.picsart.view.button.PicsartButton;
import com.picsart.studio.picsart.profile.util.FollowUtils;

import garteto.connections.ConnectionsService;
import garteto.di.ServiceLocator;

/**
 * Ends a follow tap: the button is clickable again and, if the call failed, shows the state from
 * before the tap.
 */
public final class FollowStateCallback implements FollowUtils.FollowCallback {
    public final Object owner;
    public final PicsartButton button;
    public final boolean wasFollowing;

    public FollowStateCallback(Object owner, PicsartButton button, boolean wasFollowing) {
        this.owner = owner;
        this.button = button;
        this.wasFollowing = wasFollowing;
    }

    @Override
    public void onFollowResult(boolean success) {
        // The button is re-enabled on both outcomes, so a failed request never leaves it
        // unclickable.
        button.setClickable(true);
        if (!success) {
            ServiceLocator.get(ConnectionsService.class).setFollowState(button, wasFollowing);
        }
    }
}

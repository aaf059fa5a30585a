/*
 * Applies a follow-state change to the matching row of a user connections list.
 */
package garteto.beautify;

import androidx.lifecycle.Observer;

import garteto.follow.UserUpdate;
import garteto.profile.UserConnectionsFragment;

/**
 * Follow-change observers picked by id; 10 updates the row of the user whose follow state changed.
 */
public final class ConnectionsObserver implements Observer<UserUpdate> {
    public final Object owner;
    public final int id;

    public ConnectionsObserver(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onChanged(UserUpdate update) {
        // Only id 10 has a body, so any other id fails on the first update.
        if (id != 10) {
            throw new IllegalArgumentException("No observer " + id);
        }
        UserConnectionsFragment fragment = (UserConnectionsFragment) owner;
        // A negative position means the user is not in the list, and the update is dropped.
        int position = fragment.adapter.findUserPosition(update.id);
        if (position >= 0) {
            fragment.adapter.items.get(position).setFollowing(update.isOwnerFollowing);
            // Adapter positions include the header rows, so with one header, item 3 is changed at
            // position 4.
            fragment.adapter.notifyItemChanged(position + fragment.adapter.headerCount);
        }
    }
}

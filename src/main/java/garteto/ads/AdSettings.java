/*
 * Holds whether ads may show for the current user, and reads that user from UserStateSingleton on
 * every call instead of caching it.
 */
package garteto.ads;

import com.picsart.user.model.ViewerUser;
import com.picsart.user.userstate.UserStateSingleton;

/**
 * Per-user ad settings, one instance in the ServiceLocator: whether ads may show for the
 * current user, and that user.
 */
public class AdSettings {
    /**
     * Declared volatile so that a change made on one thread is seen by isEnabled() on any other.
     */
    public volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The signed-in user, or the guest user (id 0). Never null. */
    public ViewerUser getUser() {
        return UserStateSingleton.getInstance().getUser();
    }
}

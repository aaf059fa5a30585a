/*
 * Waits for a login to finish and reloads the fragment's list only when the login succeeded and
 * the fragment is still attached.
 */
package garteto.profile;

import android.os.Bundle;

import garteto.auth.ChallengeCallback;

/**
 * Reloads a user list once a login succeeds, so follow states match the new viewer.
 */
public final class LoginListener implements ChallengeCallback.Listener {
    public final UserConnectionsFragment fragment;

    public LoginListener(UserConnectionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginFinished(boolean loggedIn, Bundle extras) {
        // isAdded keeps a fragment that was removed while login ran from being reloaded.
        if (loggedIn && fragment.isAdded()) {
            fragment.reload();
        }
    }
}

/*
 * Decides login status from the shared user state alone.
 */
package garteto.auth;

import android.content.Context;
import android.text.TextUtils;

import com.picsart.user.userstate.UserStateSingleton;

/**
 * Login state of the current user. Signed in means an account name is known; the account may
 * still be unregistered (see UserStateSingleton.isRegistered).
 */
public final class LoginChecker {
    private LoginChecker() {
    }

    public static boolean isLoggedIn(Context context) {
        // A null or empty username counts as logged out. Any non-empty name counts as logged in,
        // whether or not the account is registered.
        return !TextUtils.isEmpty(UserStateSingleton.getInstance().getUser().getUsername());
    }
}

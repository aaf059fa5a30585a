/*
 * Static helper that starts the login activity named by ChallengeCallback.LOGIN_ACTIVITY through a
 * class-name intent.
 */
package garteto.navigation;

import android.app.Activity;
import android.content.Intent;

import garteto.auth.ChallengeCallback;

/** Opens app screens by class name, so callers need not depend on their modules. */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void openLoginScreen(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, ChallengeCallback.LOGIN_ACTIVITY);
        // Passes whatever LoginNavigator.source holds at call time, null if no caller set it.
        intent.putExtra(LoginNavigator.EXTRA_SOURCE, LoginNavigator.source);
        activity.startActivity(intent);
    }
}

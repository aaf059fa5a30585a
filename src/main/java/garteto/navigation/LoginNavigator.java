/*
 * Static helpers for routing into the login and find-friends screens by class name. Login context
 * lives in the two static source fields, shared across the process, so every later intent carries
 * whatever a caller last set until someone changes it. openFindFriends instead takes its source as
 * a parameter, and sessionId depends only on its arguments.
 */
package garteto.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.UUID;

/**
 * Login routing. The source fields are static: a caller sets them before a login prompt, and
 * start/putIntentExtras copy them onto the intent the login flow reads.
 */
public final class LoginNavigator {
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_SOURCE_ACTION = "source_action";
    public static final String FIND_FRIENDS_ACTIVITY = "com.picsart.studio.picsart.profile.activity.FindFriendsActivity";

    public static String source;
    public static String sourceAction;

    private LoginNavigator() {
    }

    /** Puts the sources and extras on the intent the login flow continues from. */
    public static void start(Intent intent, Bundle extras) {
        // start only delegates, so both entry points build the same intent.
        putIntentExtras(intent, extras);
    }

    public static void putIntentExtras(Intent intent, Bundle extras) {
        if (intent == null) {
            return;
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Written after the extras, so these replace any "source" or "source_action" entries in
        // extras; null fields are still put as null values.
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_SOURCE_ACTION, sourceAction);
    }

    /** Opens find-friends for a result; through the fragment when one is given. */
    public static void openFindFriends(Activity activity, Fragment fragment, String source, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, FIND_FRIENDS_ACTIVITY);
        intent.putExtra(EXTRA_SOURCE, source);
        // Started through the fragment, the result comes back to the fragment's onActivityResult
        // rather than the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The given session id; when empty, a new one if create is set, else "". */
    public static String sessionId(String session, boolean create) {
        if (!TextUtils.isEmpty(session)) {
            return session;
        }
        // sessionId(null, true) returns a new random UUID on every call, so a caller must keep it
        // to reuse the session.
        return create ? UUID.randomUUID().toString() : "";
    }
}

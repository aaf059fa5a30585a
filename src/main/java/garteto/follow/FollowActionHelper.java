/*
 * Builds an explicit intent for the profile screen by class name and starts it, either plainly or
 * for a result. Both paths use profileIntent, which always sets id, username and source, and adds
 * the full user only when one is given. A null activity makes either call do nothing.
 */
package garteto.follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.picsart.user.model.ViewerUser;

/**
 * Opens a user's profile. For a result (execute), the profile screen returns "key.user.id" and
 * the changed "item.follow" / "intent.extra.USER_BLOCKED" state. One instance in the ServiceLocator.
 */
public class FollowActionHelper {
    /**
     * The target is resolved by name rather than by class reference, so that class only has to
     * exist in the app at run time.
     */
    public static final String PROFILE_ACTIVITY = "com.picsart.studio.picsart.profile.activity.ProfileActivity";

    public void openProfile(Activity activity, String username, String source) {
        if (activity == null) {
            return;
        }
        // Passes no user and id 0, so the only thing in the intent that identifies the user is the
        // username.
        activity.startActivity(profileIntent(activity, null, 0, username, source));
    }

    /** Opens the profile for requestCode, through the fragment when one is given. */
    public void execute(Activity activity, Fragment fragment, int requestCode, ViewerUser user, long userId,
                        String username, Bundle extras, String source) {
        if (activity == null) {
            return;
        }
        Intent intent = profileIntent(activity, user, userId, username, source);
        if (extras != null) {
            // These are added after the standard extras, so any key in extras overrides the same
            // key set by profileIntent.
            intent.putExtras(extras);
        }
        if (fragment != null) {
            // Starting through the fragment delivers the result to that fragment's
            // onActivityResult instead of the activity's.
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private Intent profileIntent(Activity activity, ViewerUser user, long userId, String username, String source) {
        Intent intent = new Intent();
        intent.setClassName(activity, PROFILE_ACTIVITY);
        if (user != null) {
            intent.putExtra("key.user", user);
        }
        intent.putExtra("key.user.id", userId);
        intent.putExtra("key.username", username);
        intent.putExtra("source", source);
        return intent;
    }
}

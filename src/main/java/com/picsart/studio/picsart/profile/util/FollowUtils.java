/*
 * Flips one user's follow state with a follow or unfollow call chosen from the state held in the
 * ViewerUser. Local state changes only after a successful response. The same user object, the
 * signed-in viewer's following count and the shared follow-change event update first, then
 * onSuccess runs, then the callback.
 */
package com.picsart.studio.picsart.profile.util;

import androidx.fragment.app.Fragment;

import com.picsart.user.model.ViewerUser;
import com.picsart.user.userstate.UserStateSingleton;

import garteto.auth.ChallengeCallback;
import garteto.connections.ConnectionsService;
import garteto.di.ServiceLocator;
import garteto.events.ProfileEvents;
import garteto.follow.UserUpdate;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Follow and unfollow through the back end.
 */
public final class FollowUtils {
    /**
     * Only the static method is used; no instances are made.
     */
    private FollowUtils() {
    }

    public interface FollowCallback {
        void onFollowResult(boolean success);
    }

    /**
     * Follows the user, or unfollows a followed one. On success the user, the viewer's following
     * count and ProfileEvents.followChanges change and onSuccess runs; callback always hears the
     * outcome. Answers arrive on the main looper.
     */
    public static void toggleFollow(ViewerUser user, Object extras, Fragment fragment, Runnable onSuccess,
                                    FollowCallback callback, String source, boolean isMyProfile, String origin,
                                    ChallengeCallback challengeCallback) {
        // Decided once before the call, so the response applies this value even if the user object
        // changed in the meantime.
        boolean follow = !user.isFollowing();
        ConnectionsService service = ServiceLocator.get(ConnectionsService.class);
        // Only a follow sends the source.
        Call<Void> call = follow ? service.api().follow(user.getId(), source) : service.api().unfollow(user.getId());
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> c, Response<Void> response) {
                // A non-2xx reply counts as failure: nothing local changes and the callback hears
                // false.
                boolean ok = response.isSuccessful();
                if (ok) {
                    user.setFollowing(follow);
                    ViewerUser viewer = UserStateSingleton.getInstance().getUser();
                    // Clamped at 0, so a count of 0 after an unfollow stays 0 rather than becoming
                    // -1.
                    viewer.setFollowingCount(Math.max(0, viewer.getFollowingCount() + (follow ? 1 : -1)));
                    ProfileEvents.followChanges.setValue(new UserUpdate(user.getId(), follow));
                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                }
                if (callback != null) {
                    callback.onFollowResult(ok);
                }
            }

            @Override
            public void onFailure(Call<Void> c, Throwable error) {
                if (callback != null) {
                    callback.onFollowResult(false);
                }
            }
        });
    }
}

/*
 * A static LiveData hub; observers of followChanges receive the latest UserUpdate set from
 * anywhere in the app.
 */
package garteto.events;

import androidx.lifecycle.MutableLiveData;

import garteto.follow.UserUpdate;

/**
 * Profile changes other screens follow: each follow or unfollow the viewer makes.
 */
public final class ProfileEvents {
    public static final MutableLiveData<UserUpdate> followChanges = new MutableLiveData<>();

    /**
     * The class cannot be instantiated; it only holds the static field.
     */
    private ProfileEvents() {
    }
}

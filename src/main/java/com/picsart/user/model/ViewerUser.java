/*
 * Holds one user's profile fields plus the viewer's follow and block flags. The setters change
 * that one object, so follow and email updates reach every screen that holds it. It crosses
 * intents as a Parcelable, so writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order. The no-argument constructor leaves the id at 0, which
 * UserStateSingleton treats as a guest.
 */
package com.picsart.user.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as the viewer sees it: profile data plus the viewer's follow and block state.
 * Read from the back end's JSON under the field names below; intents carry it as a Parcelable.
 */
public class ViewerUser implements Parcelable {
    long id;
    String username;
    String name;
    String photoUrl;
    boolean following;
    boolean blocked;
    int followersCount;
    int followingCount;
    String email;
    boolean emailVerified;

    public ViewerUser() {
    }

    public ViewerUser(long id, String username) {
        this.id = id;
        this.username = username;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field has to be added at the same
     * position in both, or every later field reads the wrong data.
     */
    protected ViewerUser(Parcel in) {
        id = in.readLong();
        username = in.readString();
        name = in.readString();
        photoUrl = in.readString();
        // Booleans travel as ints, 1 or 0, and any non-zero value reads back as true.
        following = in.readInt() != 0;
        blocked = in.readInt() != 0;
        followersCount = in.readInt();
        followingCount = in.readInt();
        email = in.readString();
        emailVerified = in.readInt() != 0;
    }

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /** Whether the user confirmed the e-mail address (reports of own images need it). */
    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(username);
        dest.writeString(name);
        dest.writeString(photoUrl);
        dest.writeInt(following ? 1 : 0);
        dest.writeInt(blocked ? 1 : 0);
        dest.writeInt(followersCount);
        dest.writeInt(followingCount);
        dest.writeString(email);
        dest.writeInt(emailVerified ? 1 : 0);
    }

    /**
     * Parcelable requires this static field; unparcelling uses it to rebuild single users and
     * arrays of them.
     */
    public static final Creator<ViewerUser> CREATOR = new Creator<ViewerUser>() {
        @Override
        public ViewerUser createFromParcel(Parcel in) {
            return new ViewerUser(in);
        }

        @Override
        public ViewerUser[] newArray(int size) {
            return new ViewerUser[size];
        }
    };

    @Override
    public String toString() {
        // Only the id and username appear; the email and the other fields stay out of any log that
        // prints the user.
        return "ViewerUser(" + id + ", " + username + ")";
    }
}

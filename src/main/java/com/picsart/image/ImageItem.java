/*
 * Parcelable model of one image: id, url, owner and a badge flag. The parcel constructor reads the
 * fields in the order writeToParcel writes them (long, string, parcelable, then int), and CREATOR
 * hands that constructor to the platform to rebuild items.
 */
package com.picsart.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.picsart.user.model.ViewerUser;

/**
 * One published image with its owner. Read from the back end's JSON under the field names below.
 */
public class ImageItem implements Parcelable {
    long id;
    String url;
    ViewerUser user;
    boolean badge;

    /**
     * Leaves id at 0, url and user null, and the badge false until set.
     */
    public ImageItem() {
    }

    public ImageItem(long id, String url, ViewerUser user) {
        this.id = id;
        this.url = url;
        this.user = user;
    }

    /**
     * Reading out of write order would shift every later field, so this and writeToParcel must
     * change together.
     */
    protected ImageItem(Parcel in) {
        id = in.readLong();
        url = in.readString();
        user = in.readParcelable(ViewerUser.class.getClassLoader());
        // The flag crosses as an int: true writes 1, and any nonzero value reads back as true.
        badge = in.readInt() != 0;
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public ViewerUser getUser() {
        return user;
    }

    public boolean hasBadge() {
        return badge;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(url);
        dest.writeParcelable(user, flags);
        dest.writeInt(badge ? 1 : 0);
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}

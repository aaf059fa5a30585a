/*
 * Models a challenge, with its nested type enum and album asset, and moves both through Parcels.
 * Each Parcelable writes its fields in a fixed order, and its Parcel constructor reads them back
 * in that same order. The type travels by enum name, both inside the Parcel and as an intent extra
 * through attach and detachFrom. The fields are package-private and have only getters, so they are
 * filled by the constructors or by code in this package.
 */
package com.picsart.studio.apiv3.model;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.picsart.image.ImageItem;
import com.picsart.user.model.ViewerUser;

import java.util.List;

/**
 * A challenge as the back end lists it. Intents carry it as a Parcelable.
 * state is "active", "voting" or "ended".
 */
public class Challenge implements Parcelable {

    /** Readers of a stored ordinal depend on this order: only append. */
    public enum Type {
        /**
         * Gson reads and writes these lowercase names; for example collage_direct_submit maps to
         * COLLAGE_DIRECT_SUBMIT.
         */
        @SerializedName("photography") PHOTOGRAPHY,
        @SerializedName("collage") COLLAGE,
        @SerializedName("collage_direct_submit") COLLAGE_DIRECT_SUBMIT,
        @SerializedName("freestyle") FREESTYLE,
        @SerializedName("replay") REPLAY,
        @SerializedName("sticker_remix") STICKER_REMIX,
        @SerializedName("drawing") DRAWING;

        /**
         * The nested class's full name, with a $ before Type:
         * com.picsart.studio.apiv3.model.Challenge$Type.
         */
        public static final String EXTRA_KEY = Type.class.getName();

        /** Puts this type's name on the intent under {@link #EXTRA_KEY}. */
        public void attach(Intent intent) {
            // Stored by name, so reordering the constants does not change what detachFrom reads
            // back.
            intent.putExtra(EXTRA_KEY, name());
        }

        /** The type attached to the intent, or null. */
        public static Type detachFrom(Intent intent) {
            String name = intent == null ? null : intent.getStringExtra(EXTRA_KEY);
            // valueOf throws IllegalArgumentException for a name that matches no constant.
            return name == null ? null : valueOf(name);
        }
    }

    /** Chooser data for challenges with their own album. */
    public static class Asset implements Parcelable {
        String chooserMixedUrl;
        String chooserPhotosUrl;
        String iconUrl;
        String title;
        String type;

        public Asset() {
        }

        /**
         * Reads in the order writeToParcel writes: mixed URL, photos URL, icon, title, type.
         * Changing one side without the other shifts every later field.
         */
        protected Asset(Parcel in) {
            chooserMixedUrl = in.readString();
            chooserPhotosUrl = in.readString();
            iconUrl = in.readString();
            title = in.readString();
            type = in.readString();
        }

        public String getChooserMixedUrl() {
            return chooserMixedUrl;
        }

        public String getChooserPhotosUrl() {
            return chooserPhotosUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(chooserMixedUrl);
            dest.writeString(chooserPhotosUrl);
            dest.writeString(iconUrl);
            dest.writeString(title);
            dest.writeString(type);
        }

        /**
         * Lets a Parcel rebuild an Asset, as the Challenge Parcel constructor does through
         * readParcelable.
         */
        public static final Creator<Asset> CREATOR = new Creator<Asset>() {
            @Override
            public Asset createFromParcel(Parcel in) {
                return new Asset(in);
            }

            @Override
            public Asset[] newArray(int size) {
                return new Asset[size];
            }
        };
    }

    String id;
    String name;
    String state;
    /**
     * PHOTOGRAPHY is the default for the no-argument constructor; the four-argument constructor
     * and a Parcel can still set null.
     */
    Type type = Type.PHOTOGRAPHY;
    Asset asset;
    ViewerUser owner;
    List<ImageItem> photos;

    public Challenge() {
    }

    public Challenge(String id, String name, String state, Type type) {
        this.id = id;
        this.name = name;
        this.state = state;
        this.type = type;
    }

    /**
     * Reads in writeToParcel's order; type, asset and owner may come back null.
     */
    protected Challenge(Parcel in) {
        id = in.readString();
        name = in.readString();
        state = in.readString();
        String typeName = in.readString();
        // A null name stands for a null type, and writeToParcel writes null in that case.
        type = typeName == null ? null : Type.valueOf(typeName);
        // Each class's own loader is passed so that the nested Parcelable's class can be found.
        asset = in.readParcelable(Asset.class.getClassLoader());
        owner = in.readParcelable(ViewerUser.class.getClassLoader());
        // createTypedArrayList returns null when photos was written as null.
        photos = in.createTypedArrayList(ImageItem.CREATOR);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public Type getType() {
        return type;
    }

    public Asset getAsset() {
        return asset;
    }

    public ViewerUser getOwner() {
        return owner;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it change this challenge.
     */
    public List<ImageItem> getPhotos() {
        return photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(state);
        // Writes the name rather than the ordinal, matching the read in the Parcel constructor.
        dest.writeString(type == null ? null : type.name());
        dest.writeParcelable(asset, flags);
        dest.writeParcelable(owner, flags);
        dest.writeTypedList(photos);
    }

    /**
     * The entry point that a Parcel, and so an intent extra, uses to rebuild a Challenge.
     */
    public static final Creator<Challenge> CREATOR = new Creator<Challenge>() {
        @Override
        public Challenge createFromParcel(Parcel in) {
            return new Challenge(in);
        }

        @Override
        public Challenge[] newArray(int size) {
            return new Challenge[size];
        }
    };

    @Override
    public String toString() {
        // Shows only id, name and state, for example Challenge(7, Summer, active).
        return "Challenge(" + id + ", " + name + ", " + state + ")";
    }
}

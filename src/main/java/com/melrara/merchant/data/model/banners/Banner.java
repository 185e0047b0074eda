/*
 * Message banner with type, message and level strings, parcelable and Gson-bound. The level
 * chooses a background color resource and a text color, ignoring case, and falls back to info and
 * black for unknown or null levels. A change flag is set by the three-argument constructor and
 * recomputed by isChangedFrom; consumeChangedStatus reads it and clears it. The flag is not
 * parcelled, so a banner read from a Parcel starts unchanged.
 */
package com.melrara.merchant.data.model.banners;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.live.R;

import log.Logger;

public class Banner implements Parcelable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("level")
    private String level;

    /**
     * True after the three-argument constructor, false after the Parcel constructor.
     */
    private boolean mChangedStatus;

    public Banner(String type, String message, String level) {
        this.type = type;
        this.message = message;
        this.level = level;
        mChangedStatus = true;
    }

    public Banner(Parcel in) {
        type = in.readString();
        message = in.readString();
        level = in.readString();
    }

    public static final Parcelable.Creator<Banner> CREATOR
            = new Parcelable.Creator<Banner>() {

        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    /**
     * Two nulls count as equal; a single null never does.
     */
    public boolean equalsNullSafe(@Nullable String value, @Nullable String other) {
        if (value == null) {
            return other == null;
        }
        return value.equals(other);
    }

    @ColorRes
    public int getColorRes() {
        try {
            // A null level makes toLowerCase throw; the catch logs it and the method returns
            // bannerInfo. Example: "WARN" gives bannerWarn.
            switch (level.toLowerCase()) {
                case "success":
                    return R.color.bannerSuccess;

                case "warn":
                    return R.color.bannerWarn;

                case "error":
                    return R.color.colorWarningRed;

                default:
                    return R.color.bannerInfo;
            }
        } catch (Exception e) {
            Logger.d(e);
        }
        return R.color.bannerInfo;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    @ColorInt
    public int getTextColor() {
        try {
            // Example: "Success" or "ERROR" gives white, while "warn", unknown or null levels give
            // black.
            switch (level.toLowerCase()) {
                case "success":
                case "error":
                    return Color.WHITE;
            }
        } catch (Exception e) {
            Logger.d(e);
        }
        return Color.BLACK;
    }

    public String getType() {
        return type;
    }

    /**
     * One-shot read: the first call after a change returns true and later calls return false until
     * the flag is set again.
     */
    public boolean consumeChangedStatus() {
        boolean changed = mChangedStatus;
        mChangedStatus = false;
        return changed;
    }

    /**
     * A null old banner counts as changed; equal type, message and level count as unchanged. The
     * result also overwrites the flag that consumeChangedStatus reads next.
     */
    public synchronized boolean isChangedFrom(@Nullable Banner oldBanner) {
        mChangedStatus = !(oldBanner != null &&
                equalsNullSafe(type, oldBanner.type) &&
                equalsNullSafe(message, oldBanner.message) &&
                equalsNullSafe(level, oldBanner.level));
        return mChangedStatus;
    }

    @NonNull
    @Override
    public String toString() {
        return type + " - " + level + " - " + message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor.
        dest.writeString(this.type);
        dest.writeString(this.message);
        dest.writeString(this.level);
    }
}

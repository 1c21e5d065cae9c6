/*
 * Holds display settings for a guide overlay, such as target view, margins, colors, alpha,
 * offsets, animation ids and flags, each starting from the initializer shown. As a Parcelable it
 * writes eleven ints and two bytes in a fixed order, and CREATOR reads them back in that same
 * order into a fresh instance. mTargetView, overlayEnabled and the two animation ids are not
 * written, so an unparceled copy keeps their initial values.
 */
package com.ixsalia.guideview;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class Configuration implements Parcelable {
    View mTargetView = null;
    int shadowRadius = 0;
    int marginLeft = 0;
    int marginTop = 0;
    int marginRight = 0;
    int marginBottom = 0;
    /**
     * 255 is fully opaque on the 0 to 255 alpha scale.
     */
    int mAlpha = 255;
    int textColor = Color.WHITE;
    int titleColor = Color.WHITE;
    int offsetX = 0;
    int offsetY = 0;
    /**
     * Starts as a color resource id, whereas textColor and titleColor start as color values.
     */
    int backgroundColor = android.R.color.black;
    boolean autoDismiss = true;
    boolean touchOutside = false;
    boolean overlayEnabled = false;
    int enterAnimation = -1;
    int exitAnimation = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match createFromParcel exactly, because a parcel is read back by
     * position rather than by name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mAlpha);
        dest.writeInt(this.textColor);
        dest.writeInt(this.titleColor);
        dest.writeInt(this.backgroundColor);
        dest.writeInt(this.offsetX);
        dest.writeInt(this.shadowRadius);
        dest.writeInt(this.marginLeft);
        dest.writeInt(this.marginTop);
        dest.writeInt(this.marginRight);
        dest.writeInt(this.marginBottom);
        dest.writeInt(this.offsetY);
        // Booleans travel as one byte, 1 for true and 0 for false.
        dest.writeByte(this.autoDismiss ? (byte) 1 : (byte) 0);
        dest.writeByte(this.touchOutside ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Configuration> CREATOR = new Creator<Configuration>() {
        @Override
        public Configuration createFromParcel(Parcel parcel) {
            Configuration config = new Configuration();
            config.mAlpha = parcel.readInt();
            config.textColor = parcel.readInt();
            config.titleColor = parcel.readInt();
            config.backgroundColor = parcel.readInt();
            config.offsetX = parcel.readInt();
            config.shadowRadius = parcel.readInt();
            config.marginLeft = parcel.readInt();
            config.marginTop = parcel.readInt();
            config.marginRight = parcel.readInt();
            config.marginBottom = parcel.readInt();
            config.offsetY = parcel.readInt();
            // Only a byte of exactly 1 reads back as true.
            config.autoDismiss = parcel.readByte() == 1;
            config.touchOutside = parcel.readByte() == 1;
            return config;
        }

        @Override
        public Configuration[] newArray(int size) {
            return new Configuration[size];
        }
    };
}

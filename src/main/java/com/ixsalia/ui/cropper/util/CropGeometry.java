package com.ixsalia.ui.cropper.util;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/**
 * Where a bitmap shows inside a view that fits it in, keeping its aspect ratio and only scaling
 * it down, centred.
 */
public class CropGeometry {

    /** The rectangle the bitmap takes in the view as laid out now. */
    public static Rect getImageRect(Bitmap bitmap, View view) {
        return getFittedRect(bitmap.getWidth(), bitmap.getHeight(), view.getWidth(), view.getHeight());
    }

    /** The rectangle a bitmap of the given size takes in a view of the given size. */
    public static Rect getFittedRect(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        double scale = Math.min(1d, Math.min((double) viewWidth / bitmapWidth, (double) viewHeight / bitmapHeight));
        int width = (int) Math.round(bitmapWidth * scale);
        int height = (int) Math.round(bitmapHeight * scale);
        int left = (viewWidth - width) / 2;
        int top = (viewHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}

package com.ixsalia.uimodule.titlebar.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes in pixels for the screen of the context.
 */
public class DensityUtils {

    /** The pixels of a size in dip, rounded. */
    public static int dipToPxInt(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /** The screen's width and height in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}

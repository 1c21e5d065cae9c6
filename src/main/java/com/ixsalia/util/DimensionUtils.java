package com.ixsalia.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dip to pixel conversion with the given resources.
 */
public class DimensionUtils {

    public static int dipToPx(float dip, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.getDisplayMetrics());
    }
}

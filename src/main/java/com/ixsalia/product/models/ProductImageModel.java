package com.ixsalia.product.models;

/** Rules on product pictures and colours shared by the product screens. */
public class ProductImageModel {
    /** The id of the built-in colour ("no colour") that every shop has; it cannot be changed. */
    public static final long DEFAULT_COLOR_ID = 0L;

    public static boolean isDefaultColor(long colorId) {
        return colorId == DEFAULT_COLOR_ID;
    }
}

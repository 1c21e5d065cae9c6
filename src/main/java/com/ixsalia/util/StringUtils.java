package com.ixsalia.util;

/**
 * Text helpers.
 */
public class StringUtils {
    /** True for no text: null or empty. */
    public static boolean isNull(String text) {
        return text == null || text.isEmpty();
    }
}

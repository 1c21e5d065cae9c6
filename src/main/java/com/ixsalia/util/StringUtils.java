package com.ixsalia.util;

/**
 * Text helpers.
 */
public class StringUtils {
    /** True for no text: null or empty. */
    public static boolean isNull(String text) {
        return text == null || text.isEmpty();
    }

    /** The text cut to at most max characters. */
    public static String truncate(String text, int max) {
        return text == null || text.length() <= max ? text : text.substring(0, max);
    }

    /** The text cut to max characters with "..." at the end when it is longer. */
    public static String ellipsize(String text, int max) {
        return text == null || text.length() <= max ? text : text.substring(0, max) + "...";
    }
}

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

    /** A decimal without its trailing zeros: "1.50" is "1.5" and "2.0" is "2"; other text stays. */
    public static String trimTrailingZeros(String number) {
        if (number == null || !number.matches("-?\\d+\\.\\d*")) {
            return number;
        }
        String trimmed = number.replaceAll("0+$", "");
        return trimmed.endsWith(".") ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
    }

    /** The number, or 0 when the text is none or not a number. */
    public static int parseInt(String text) {
        return ActivityTracker.parseInt(text);
    }

    public static boolean isNumeric(CharSequence text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The texts joined with the separator between them. */
    public static String join(String separator, java.util.List<String> texts) {
        return android.text.TextUtils.join(separator, texts);
    }

    /** True when both are none or the same text. */
    public static boolean equals(String a, String b) {
        return android.text.TextUtils.equals(a, b);
    }
}

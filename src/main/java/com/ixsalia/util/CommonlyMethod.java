package com.ixsalia.util;

import android.content.Context;
import android.widget.Toast;

import com.ixsalia.basic.RootApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/** Small helpers of the screens: numbers from text, amounts as text, toasts. */
public class CommonlyMethod {
    /** The amount in the text; no text or no number gives 0. */
    public static double parseAmount(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The whole number in the text; no text or no number gives 0. */
    public static long parseLong(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The amount as text with two fraction digits; round rounds half up (else the digits are cut),
     * and format groups the thousands.
     */
    public static String FormatOrRound(Context context, double amount, boolean format, boolean round) {
        BigDecimal value = BigDecimal.valueOf(amount).setScale(2, round ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        return format ? String.format(Locale.US, "%,.2f", value) : value.toPlainString();
    }

    public static void showToast(int resId) {
        Toast.makeText(RootApplication.getInstance(), resId, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(int resId) {
        Toast.makeText(RootApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        Toast.makeText(RootApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }

    public static void showToastText(String text) {
        showToast(text);
    }

    /** The whole number in the text; no text or no number gives 0. */
    public static int parseInt(String text) {
        return (int) parseLong(text);
    }

    /** The value rounded half up to the given count of decimals. */
    public static double round(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    /** Focuses the field and opens the soft keyboard for it. */
    public static void showKeyboard(android.app.Activity activity, android.widget.EditText editText) {
        editText.requestFocus();
        ((android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }

    /** Closes the soft keyboard of the field. */
    public static void hideKeyboard(android.app.Activity activity, android.widget.EditText editText) {
        ((android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** The number in the text; no text or no number gives 0. */
    public static double toNumber(String text) {
        return parseAmount(text);
    }

    /** The number with the given count of fraction digits (half up). */
    public static String formatDecimal(Number value, int digits) {
        return BigDecimal.valueOf(value.doubleValue()).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    /** Whether some app on the device takes the intent. */
    public static boolean isIntentAvailable(Context context, android.content.Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}

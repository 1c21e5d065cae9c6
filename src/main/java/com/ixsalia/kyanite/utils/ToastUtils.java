package com.ixsalia.kyanite.utils;

import android.app.Activity;
import android.widget.Toast;

import com.ixsalia.kyanite.base.App;

/**
 * Short messages to the user.
 */
public class ToastUtils {
    public static void show(String text) {
        // the data sources toast from their worker threads: the toast is shown on the main thread
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(App.instance.getString(resId));
    }

    public static void toast(String text) {
        show(text);
    }

    /** True when the activity is gone or on its way out, so no dialog may be shown on it. */
    public static boolean isActivityFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    /** The number in the text, or 0 when it is not one. */
    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    /** The number in the text, or 0 when it is not one. */
    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The number as text: with two decimals when fixedDecimals is set (else at most two, trailing zeros
     * dropped), with thousands separators when grouping is set. 1234.5 -> "1,234.50" / "1234.5".
     */
    public static String formatNumber(double value, boolean fixedDecimals, boolean grouping) {
        java.text.DecimalFormat format = new java.text.DecimalFormat(fixedDecimals ? "0.00" : "0.##");
        format.setGroupingUsed(grouping);
        format.setGroupingSize(3);
        format.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return format.format(value);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToastText(String text) {
        show(text);
    }

    public static void showText(String text) {
        show(text);
    }

    /** A server's message; nothing when it is empty. */
    public static void showMessage(String message) {
        if (message != null && !message.isEmpty()) {
            show(message);
        }
    }

    /** An order number: the prefix and the time to the millisecond, e.g. "RK20240501093015123". */
    public static String generateOrderNo(String prefix, java.util.Date date) {
        return prefix + new java.text.SimpleDateFormat("yyyyMMddHHmmssSSS", java.util.Locale.US).format(date);
    }

    public static void hideKeyboard(android.content.Context context, android.widget.EditText editText) {
        if (context != null && editText != null) {
            ((android.view.inputmethod.InputMethodManager) context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}

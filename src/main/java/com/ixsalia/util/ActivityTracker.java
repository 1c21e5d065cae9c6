package com.ixsalia.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Activity and soft keyboard helpers.
 */
public class ActivityTracker {

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * A null view (nothing focused) hides nothing.
     */
    public static void hideSoftInput(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isActivityFinishing(Activity activity) {
        return activity.isFinishing();
    }

    private static java.lang.ref.WeakReference<Activity> top;

    /** Keeps the activity as the one on top. */
    public static void trackCreate(Activity activity) {
        top = new java.lang.ref.WeakReference<>(activity);
        println("created " + activity.getClass().getName());
    }

    /** The finishing activity leaves the application's list of activities. */
    public static void trackFinish(Activity activity) {
        com.ixsalia.basic.RootApplication.activities.remove(activity);
        if (top != null && top.get() == activity) {
            top = null;
        }
    }

    public static void println(String message) {
        android.util.Log.i("ActivityTracker", String.valueOf(message));
    }

    /** Hands a mail (with the files attached, if any) to the device's mail app. */
    public static void sendEmail(String[] to, String subject, String body, String[] attachments) {
        Context context = com.ixsalia.basic.RootApplication.getInstance();
        android.content.Intent intent = new android.content.Intent(attachments == null || attachments.length < 2
                ? android.content.Intent.ACTION_SEND : android.content.Intent.ACTION_SEND_MULTIPLE);
        intent.setType("message/rfc822");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        if (attachments != null && attachments.length == 1) {
            intent.putExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(attachments[0])));
        } else if (attachments != null && attachments.length > 1) {
            java.util.ArrayList<android.net.Uri> uris = new java.util.ArrayList<>();
            for (String file : attachments) {
                uris.add(android.net.Uri.fromFile(new java.io.File(file)));
            }
            intent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);
        }
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The number, or 0 when the text is none. */
    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static boolean contains(String value, String[] values) {
        if (values == null) {
            return false;
        }
        for (String v : values) {
            if (v == null ? value == null : v.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The number in text such as "1,234.5"; 0 for empty or unreadable text. */
    public static double parseNumber(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Double.parseDouble(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

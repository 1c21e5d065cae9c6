package com.ixsalia.util;

import android.util.Log;

/**
 * Debug logging to logcat.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(Object message) {
        log(TAG, message);
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void print(String message) {
        log(TAG, message);
    }
}

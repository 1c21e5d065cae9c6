/*
 * Static logging helpers; log forwards any message to logMessage under the fixed tag "_LQK".
 */
package com.ixsalia.kyanite.utils;

public class DebugLog {

    private static long lastTime;

    public static void logMessage(String tag, Object message) {
    }

    public static void log(Object message) {
        logMessage("_LQK", message);
    }

    public static void logDebug(String tag, Object message) {
    }
}

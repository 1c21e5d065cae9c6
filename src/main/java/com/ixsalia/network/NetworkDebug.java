package com.ixsalia.network;

/**
 * Switch for the debug parameter that HttpUtils adds to encrypted requests.
 */
public class NetworkDebug {
    public static boolean enabled = false;

    /** What the server is told about this client while debugging is on. */
    public static String getDebugString() {
        return "android-" + android.os.Build.VERSION.SDK_INT;
    }
}

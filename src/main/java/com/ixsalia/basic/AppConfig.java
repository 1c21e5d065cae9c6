package com.ixsalia.basic;

import android.content.Context;

/**
 * Facts about the running app.
 */
public class AppConfig {

    public static Context getApplicationContext() {
        return RootApplication.getInstance().getApplicationContext();
    }

    /** The platform extension setting of this device (off unless turned on). */
    public static boolean isEnabledFlag() {
        return getApplicationContext().getSharedPreferences("com.ixsalia.milestone_preferences", 0)
                .getBoolean("cf_PlatformExtension", false);
    }

    /** Names this installation in exported files: the shop logged in. */
    public static String getIdentifier() {
        return getApplicationContext().getSharedPreferences("settings", 0).getString("shop_id", "-1");
    }
}

package com.ixsalia.ui.dialog;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Keeps an activity's resources on the configuration it was handed (locale, font scale, ...).
 */
public class ConfigurationHelper {

    public static void applyConfiguration(Activity activity, Configuration newConfig) {
        activity.getResources().updateConfiguration(newConfig, activity.getResources().getDisplayMetrics());
    }
}

package com.ixsalia.util;

import android.content.Context;

/** System services taken from the application context, so a short-lived context is not kept by them. */
public class SystemServiceUtil {

    public static Object getSystemService(Context context, String name) {
        return context.getApplicationContext().getSystemService(name);
    }
}

package com.ixsalia.kyanite.utils;

import android.widget.Toast;

import com.ixsalia.kyanite.base.App;

/**
 * Short messages to the user.
 */
public class ToastUtils {
    public static void show(String text) {
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(App.instance.getString(resId));
    }

    public static void toast(String text) {
        show(text);
    }
}

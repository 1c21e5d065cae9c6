package com.ixsalia.uimodule.titlebar.util;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Window set-up for screens with a CommonTitleBar: the status bar becomes transparent and the
 * content reaches under it, so the title bar's colour fills the status bar too.
 */
public class TitleBarWindowUtils {

    public static void setupWindow(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private static final AtomicInteger nextViewId = new AtomicInteger(1);

    /** A view id for views made in code that no resource id uses (as View.generateViewId of API 17). */
    public static int generateViewId() {
        for (; ; ) {
            int id = nextViewId.get();
            int next = id + 1 > 0x00FFFFFF ? 1 : id + 1;
            if (nextViewId.compareAndSet(id, next)) {
                return id;
            }
        }
    }
}

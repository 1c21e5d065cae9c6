package com.ixsalia.uimodule.titlebar.utils;

import android.view.Window;

import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils;

/** The bars of a screen with a CommonTitleBar: made translucent as TitleBarWindowUtils sets them up. */
public class StatusBarUtils {
    public static void translucentStatusBar(Window window) {
        TitleBarWindowUtils.setupWindow(window);
    }
}

package com.ixsalia.uimodule.titlebar.utils;

import android.view.Window;

import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils;

/** The bars of a screen with a CommonTitleBar: made translucent as TitleBarWindowUtils sets them up. */
public class NavigationBarHelper {
    public static void translucentNavigationBar(Window window) {
        TitleBarWindowUtils.setupWindow(window);
    }
}

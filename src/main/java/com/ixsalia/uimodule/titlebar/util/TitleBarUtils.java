package com.ixsalia.uimodule.titlebar.util;

import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;

/** Binding helpers of the CommonTitleBar. */
public class TitleBarUtils {
    /** The title in the middle of the bar. */
    public static void setCenterTitle(CommonTitleBar titleBar, String title) {
        titleBar.getCenterTextView().setText(title);
    }
}

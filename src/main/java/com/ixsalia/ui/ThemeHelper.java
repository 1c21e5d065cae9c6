package com.ixsalia.ui;

import android.view.View;

/**
 * The app's theme for views built in code. The app has one theme, which the layouts already
 * carry, so applying it leaves the views as they are.
 */
public class ThemeHelper {
    public void applyTheme(View view) {
    }
}

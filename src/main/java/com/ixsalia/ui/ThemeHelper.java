package com.ixsalia.ui;

import android.view.View;

/** Helpers for the views of the app's themed layouts. */
public class ThemeHelper {

    /** The view with the id inside root (root itself when it has the id), or null. */
    public static View findView(View root, int id) {
        return root == null ? null : root.findViewById(id);
    }
}

package com.ixsalia.ui;

import android.content.res.TypedArray;
import android.view.View;

/**
 * The look the dialogs and the customer display share: a view without a background of its own takes
 * the background colour of its context's theme; findView looks a view up under a root.
 */
public class ThemeHelper {

    public void applyTheme(View view) {
        if (view == null || view.getBackground() != null) {
            return;
        }
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        try {
            if (a.hasValue(0)) {
                view.setBackgroundColor(a.getColor(0, 0));
            }
        } finally {
            a.recycle();
        }
    }

    public static View findView(View root, int id) {
        return root == null ? null : root.findViewById(id);
    }
}

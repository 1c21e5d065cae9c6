/*
 * Base for the version screens: it provides a short toast helper and returns the activity itself
 * as the Context presenters read resources from.
 */
package com.ixsalia.version.view;

import android.content.Context;
import android.widget.Toast;

import com.ixsalia.ui.ActivityRoot;

public abstract class BaseView  extends ActivityRoot {
    public void showToast(String results) {
        Toast.makeText(this, results, Toast.LENGTH_SHORT).show();
    }

    public Context getContext() {
        return this;
    }
}

/*
 * Activity base class that forwards onCreate, onPostCreate and onDestroy to SwipeBackHelper. In
 * onCreate it turns swipe-back on, with the helper's relate option and edge settings, when
 * isSwipeBackEnabled returns true on Lollipop or later, and turns it off otherwise.
 */
package com.ixsalia.kyanite.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jude.swipbackhelper.SwipeBackHelper;

public abstract class SwipeBackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.onCreate(this);

        if (isSwipeBackEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SwipeBackHelper.getCurrentPage(this)
                    .setSwipeBackEnable(true)
                    .setSwipeEdgePercent(0.5f)
                    .setSwipeRelateEnable(true)
                    .setSwipeEdgePercent(1f);
        } else {
            SwipeBackHelper.getCurrentPage(this)
                    .setSwipeBackEnable(false);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }

    /**
     * Subclasses return false to turn swipe-back off; below Lollipop it stays off whatever this
     * returns.
     */
    protected boolean isSwipeBackEnabled() {
        return true;
    }
}

/*
 * A NestedScrollView that intercepts a touch only when its own logic and a gesture detector both
 * claim it, so the detector sees only events the base class would intercept.
 */
package com.ixsalia.ui.scrollview;

import android.support.v4.widget.NestedScrollView;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class YCanScrollview extends NestedScrollView {
    GestureDetector gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev) && gestureDetector
                .onTouchEvent(ev);
    }

    protected YCanScrollview() {
        super(null);
    }
}

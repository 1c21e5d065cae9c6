/* Stand-in for SwipeBackHelper (not served by the registry): only the members this app calls, doing the real work. */
package com.jude.swipbackhelper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** The swipe-back settings and content wrapper of one activity. */
public class SwipeBackPage {

    final Activity activity;
    private boolean swipeBackEnable = true;
    private float swipeEdgePercent = 0.1f;
    private boolean swipeRelateEnable;
    private SwipeBackLayout layout;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    /** Whether the activity can be closed by swiping right. Default true. */
    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.swipeBackEnable = enable;
        return this;
    }

    /**
     * Part of the screen width, from the left edge, where a swipe may start (0..1; 1 = anywhere).
     * Default 0.1.
     */
    public SwipeBackPage setSwipeEdgePercent(float percent) {
        this.swipeEdgePercent = Math.max(0f, Math.min(1f, percent));
        return this;
    }

    /** Whether the previous activity's page slides in along with the swipe. Default false. */
    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        this.swipeRelateEnable = enable;
        if (!enable) {
            slidePrevious(1f);
        }
        return this;
    }

    boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }

    float getSwipeEdgePercent() {
        return swipeEdgePercent;
    }

    /** Moves the decor view's content into a {@link SwipeBackLayout} (once). */
    void attach() {
        if (layout != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        layout = new SwipeBackLayout(activity, this);
        layout.addView(content);
        decor.addView(layout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void detach() {
        slidePrevious(1f);
        layout = null;
    }

    /** Called by the layout as the swipe moves; {@code fraction} is 0 (closed) .. 1 (swiped away). */
    void onSwipe(float fraction) {
        if (swipeRelateEnable) {
            slidePrevious(fraction);
        }
    }

    private void slidePrevious(float fraction) {
        SwipeBackPage previous = SwipeBackHelper.previousPage(this);
        if (previous != null && previous.layout != null) {
            previous.layout.setRelateFraction(fraction);
        }
    }
}

/* Stand-in for SwipeBackHelper (not served by the registry): only the members this app calls, doing the real work. */
package com.jude.swipbackhelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds an activity's content and lets the user drag it to the right from the page's edge zone.
 * Released past 30% of the width (or flung right), the content slides out and the activity
 * finishes without a transition; otherwise it slides back.
 */
class SwipeBackLayout extends FrameLayout {

    private static final float CLOSE_FRACTION = 0.3f;
    private static final float RELATE_FRACTION = 0.3f;
    private static final int SCRIM_MAX_ALPHA = 0x99;
    private static final long SETTLE_MILLIS = 200;

    private final Activity activity;
    private final SwipeBackPage page;
    private final int touchSlop;
    private final int minFlingVelocity;

    private VelocityTracker velocityTracker;
    private ValueAnimator settling;
    private float downX;
    private float downY;
    private boolean inEdgeZone;
    private boolean dragging;
    private float offset;

    SwipeBackLayout(Activity activity, SwipeBackPage page) {
        super(activity);
        this.activity = activity;
        this.page = page;
        ViewConfiguration config = ViewConfiguration.get(activity);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity() * 4;
        setWillNotDraw(false);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!page.isSwipeBackEnable() || content() == null || settling != null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                return shouldStartDrag(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endGesture();
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!page.isSwipeBackEnable() || content() == null || settling != null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return inEdgeZone;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!dragging && !shouldStartDrag(ev)) {
                    return inEdgeZone;
                }
                setOffset(Math.max(0, Math.min(ev.getX() - downX, getWidth())));
                return true;
            case MotionEvent.ACTION_UP:
                trackVelocity(ev);
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    boolean close = offset > getWidth() * CLOSE_FRACTION
                            || (velocity > minFlingVelocity && offset > 0);
                    settleTo(close ? getWidth() : 0, close);
                }
                endGesture();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settleTo(0, false);
                }
                endGesture();
                return true;
            default:
                return dragging;
        }
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        inEdgeZone = downX <= getWidth() * page.getSwipeEdgePercent()
                || page.getSwipeEdgePercent() >= 1f;
        if (velocityTracker != null) {
            velocityTracker.clear();
        }
        trackVelocity(ev);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void endGesture() {
        dragging = false;
        inEdgeZone = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private boolean shouldStartDrag(MotionEvent ev) {
        if (dragging) {
            return true;
        }
        if (!inEdgeZone) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (dx > touchSlop && dx > Math.abs(dy) * 1.5f
                && !canScrollLeft(content(), downX, downY)) {
            dragging = true;
            // The drag starts from here, so the content does not jump by the slop.
            downX = ev.getX();
        }
        return dragging;
    }

    /** Whether a view under (x, y) (in {@code view}'s parent coordinates) can scroll towards its start. */
    private static boolean canScrollLeft(View view, float x, float y) {
        if (view.canScrollHorizontally(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x - view.getLeft() - view.getTranslationX() + view.getScrollX();
            float localY = y - view.getTop() - view.getTranslationY() + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE
                        && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScrollLeft(child, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setOffset(float newOffset) {
        offset = newOffset;
        View content = content();
        if (content != null) {
            content.setTranslationX(newOffset);
        }
        page.onSwipe(getWidth() > 0 ? newOffset / getWidth() : 0f);
        invalidate();
    }

    private void settleTo(final float target, final boolean finishWhenDone) {
        settling = ValueAnimator.ofFloat(offset, target);
        settling.setDuration(SETTLE_MILLIS);
        settling.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        settling.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                settling = null;
                setOffset(target);
                if (finishWhenDone) {
                    page.onSwipe(1f);
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        });
        settling.start();
    }

    /** Offsets this (previous) page while the page above it is swiped; 1 means back in place. */
    void setRelateFraction(float fraction) {
        View content = content();
        if (content == null) {
            return;
        }
        boolean inPlace = fraction <= 0f || fraction >= 1f;
        content.setTranslationX(inPlace ? 0f : -getWidth() * RELATE_FRACTION * (1f - fraction));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset > 0 && getWidth() > 0) {
            // Dim the uncovered strip, fading out as the content leaves.
            int alpha = (int) (SCRIM_MAX_ALPHA * (1f - offset / getWidth()));
            canvas.save();
            canvas.clipRect(0, 0, offset, getHeight());
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            canvas.restore();
        }
    }
}

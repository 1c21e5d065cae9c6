/* Stand-in for TwinklingRefreshLayout (not served by the registry): only the members this app calls, doing the real work. */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

/**
 * Pull-to-refresh / pull-to-load-more container around one scrolling content child.
 *
 * <p>Pulling down while the content is at its top opens the header; releasing it at least
 * {@code headHeight} open starts a refresh. Pulling up while the content is at its bottom (and
 * load-more is enabled) opens a footer with a progress bar; releasing it far enough starts a load.
 * {@link #startRefresh()} / {@link #startLoadMore()} do the same from code. The listener is
 * called on the next main-loop turn, and the header / footer stay open until
 * {@link #finishRefreshing()} / {@link #finishLoadmore()}. Positions change without animation.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int touchSlop;
    private float headHeight;
    private float maxHeadHeight;
    private float bottomHeight;
    private float maxBottomHeight;

    private View contentView;
    private FrameLayout headerContainer;
    private FrameLayout bottomContainer;
    private IHeaderView headerView;
    private RefreshListenerAdapter refreshListener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean floatRefresh;
    private boolean overScrollRefreshShow = true;
    private boolean overScrollBottomShow = true;

    private boolean refreshing;
    private boolean loadingMore;
    private float headerOffset;
    private float bottomOffset;
    private Runnable pendingRefresh;
    private Runnable pendingLoadMore;

    private float downX;
    private float downY;
    private int pullMode = PULL_NONE;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headHeight = dp(60);
        maxHeadHeight = dp(120);
        bottomHeight = dp(50);
        maxBottomHeight = dp(100);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureViews();
    }

    private void ensureViews() {
        if (headerContainer == null) {
            headerContainer = new FrameLayout(getContext());
            headerContainer.setClipChildren(true);
            addView(headerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0,
                    Gravity.TOP));
            bottomContainer = new FrameLayout(getContext());
            ProgressBar progress = new ProgressBar(getContext(), null,
                    android.R.attr.progressBarStyleSmall);
            bottomContainer.addView(progress, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            addView(bottomContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0,
                    Gravity.BOTTOM));
        }
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerContainer && child != bottomContainer) {
                    contentView = child;
                    break;
                }
            }
        }
    }

    private IHeaderView header() {
        if (headerView == null) {
            setHeaderView(new SinaRefreshView(getContext()));
        }
        return headerView;
    }

    // ------------------------------------------------------------------ configuration

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** Replaces the header shown while pulling down / refreshing. */
    public void setHeaderView(IHeaderView header) {
        if (header == null) {
            return;
        }
        ensureViews();
        headerView = header;
        View view = header.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        headerContainer.removeAllViews();
        headerContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) headHeight, Gravity.BOTTOM));
    }

    /** When true, the header floats over the content instead of pushing it down. */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
        applyHeaderOffset(headerOffset);
    }

    /** Whether pulling up may load more. Does not end a load already running. */
    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /**
     * Whether a fling that hits the top may over-scroll into the header. This layout has no
     * fling over-scroll, so the value is only kept.
     */
    public void setOverScrollRefreshShow(boolean show) {
        this.overScrollRefreshShow = show;
    }

    /**
     * Whether a fling that hits the bottom may over-scroll into the footer. This layout has no
     * fling over-scroll, so the value is only kept.
     */
    public void setOverScrollBottomShow(boolean show) {
        this.overScrollBottomShow = show;
    }

    // ------------------------------------------------------------------ refresh / load more

    /** Opens the header and asks the listener to refresh; ignored while refreshing. */
    public void startRefresh() {
        ensureViews();
        if (refreshing) {
            return;
        }
        refreshing = true;
        applyHeaderOffset(headHeight);
        header().startAnim(maxHeadHeight, headHeight);
        pendingRefresh = new Runnable() {
            @Override
            public void run() {
                pendingRefresh = null;
                if (refreshing && refreshListener != null) {
                    refreshListener.onRefresh(TwinklingRefreshLayout.this);
                }
            }
        };
        handler.post(pendingRefresh);
    }

    /** Ends the refresh: the header finishes and closes. Ignored when not refreshing. */
    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (pendingRefresh != null) {
            handler.removeCallbacks(pendingRefresh);
            pendingRefresh = null;
        }
        final IHeaderView header = header();
        header.onFinish(new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                if (!refreshing) {
                    applyHeaderOffset(0);
                    header.reset();
                }
            }
        });
    }

    /** Opens the footer and asks the listener to load more; ignored while loading or disabled. */
    public void startLoadMore() {
        ensureViews();
        if (loadingMore || !enableLoadmore) {
            return;
        }
        loadingMore = true;
        applyBottomOffset(bottomHeight);
        pendingLoadMore = new Runnable() {
            @Override
            public void run() {
                pendingLoadMore = null;
                if (loadingMore && refreshListener != null) {
                    refreshListener.onLoadMore(TwinklingRefreshLayout.this);
                }
            }
        };
        handler.post(pendingLoadMore);
    }

    /** Ends loading more and closes the footer. Ignored when not loading. */
    public void finishLoadmore() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        if (pendingLoadMore != null) {
            handler.removeCallbacks(pendingLoadMore);
            pendingLoadMore = null;
        }
        applyBottomOffset(0);
    }

    private void applyHeaderOffset(float offset) {
        ensureViews();
        headerOffset = offset;
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.height = (int) offset;
        headerContainer.setLayoutParams(lp);
        if (contentView != null && bottomOffset == 0) {
            contentView.setTranslationY(floatRefresh ? 0 : offset);
        }
    }

    private void applyBottomOffset(float offset) {
        ensureViews();
        bottomOffset = offset;
        ViewGroup.LayoutParams lp = bottomContainer.getLayoutParams();
        lp.height = (int) offset;
        bottomContainer.setLayoutParams(lp);
        if (contentView != null && headerOffset == 0) {
            contentView.setTranslationY(-offset);
        }
    }

    // ------------------------------------------------------------------ touch

    private boolean busy() {
        return !isEnabled() || contentView == null || refreshing || loadingMore;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureViews();
        if (busy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pullMode = PULL_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                pullMode = detectPull(ev);
                return pullMode != PULL_NONE;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (busy()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pullMode = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullMode == PULL_NONE) {
                    pullMode = detectPull(ev);
                }
                if (pullMode == PULL_DOWN) {
                    float offset = clamp((ev.getY() - downY - touchSlop) * DRAG_RATE, maxHeadHeight);
                    applyHeaderOffset(offset);
                    header().onPullingDown(offset / headHeight, maxHeadHeight, headHeight);
                } else if (pullMode == PULL_UP) {
                    applyBottomOffset(clamp((downY - ev.getY() - touchSlop) * DRAG_RATE,
                            maxBottomHeight));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (pullMode == PULL_DOWN) {
                    if (released && headerOffset >= headHeight) {
                        startRefresh();
                    } else {
                        IHeaderView header = header();
                        header.onPullReleasing(headerOffset / headHeight, maxHeadHeight, headHeight);
                        applyHeaderOffset(0);
                        header.reset();
                    }
                } else if (pullMode == PULL_UP) {
                    if (released && bottomOffset >= bottomHeight) {
                        applyBottomOffset(0);
                        startLoadMore();
                    } else {
                        applyBottomOffset(0);
                    }
                }
                pullMode = PULL_NONE;
                return true;
            default:
                return true;
        }
    }

    private static float clamp(float value, float max) {
        return Math.max(0, Math.min(value, max));
    }

    private int detectPull(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return PULL_NONE;
        }
        if (dy > 0 && enableRefresh && !canScroll(contentView, -1, downX, downY)) {
            return PULL_DOWN;
        }
        if (dy < 0 && enableLoadmore && !canScroll(contentView, 1, downX, downY)) {
            return PULL_UP;
        }
        return PULL_NONE;
    }

    /**
     * Whether {@code view}, or a descendant under the point (x, y) given in the coordinates of
     * {@code view}'s parent, can still scroll vertically in {@code direction}.
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x - view.getLeft() - view.getTranslationX() + view.getScrollX();
            float localY = y - view.getTop() - view.getTranslationY() + view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                if (localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScroll(child, direction, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }
}

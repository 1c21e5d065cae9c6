/* Stand-in for TwinklingRefreshLayout (not served by the registry): only the members this app calls, doing the real work. */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * A refresh header shown above the content of a {@link TwinklingRefreshLayout}. Heights are in
 * pixels; {@code fraction} is the pulled distance divided by {@code headHeight} (1 or more means
 * releasing starts a refresh).
 */
public interface IHeaderView {
    View getView();

    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** The refresh has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** The refresh is over; call {@code animEndListener.onAnimEnd()} when the header may close. */
    void onFinish(OnAnimEndListener animEndListener);

    /** Back to the initial, closed state. */
    void reset();
}

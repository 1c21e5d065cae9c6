/* Stand-in for TwinklingRefreshLayout (not served by the registry): only the members this app calls, doing the real work. */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

import java.util.Locale;

/**
 * Text header: an arrow and "pull down to refresh" while pulling, "release to refresh" once far
 * enough, and a spinner with "refreshing" during the refresh. Texts are Chinese when the default
 * locale's language is zh, English otherwise.
 */
public class SinaRefreshView extends FrameLayout implements IHeaderView {

    private final TextView arrow;
    private final ProgressBar progress;
    private final TextView text;

    public SinaRefreshView(Context context) {
        this(context, null);
    }

    public SinaRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinaRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        arrow = new TextView(context);
        arrow.setText("\u2193");
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        row.addView(arrow);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        row.addView(progress);
        text = new TextView(context);
        text.setPadding(gap, 0, 0, 0);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.addView(text);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        reset();
    }

    private static String label(String zh, String en) {
        return "zh".equals(Locale.getDefault().getLanguage()) ? zh : en;
    }

    private void showPullState(float fraction) {
        boolean enough = fraction >= 1f;
        arrow.setVisibility(VISIBLE);
        progress.setVisibility(GONE);
        arrow.setRotation(enough ? 180f : 0f);
        text.setText(enough ? label("释放刷新", "Release to refresh")
                : label("下拉刷新", "Pull down to refresh"));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        showPullState(fraction);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        showPullState(fraction);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        arrow.setVisibility(GONE);
        progress.setVisibility(VISIBLE);
        text.setText(label("正在刷新...", "Refreshing..."));
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        progress.setVisibility(GONE);
        text.setText(label("刷新完成", "Refresh complete"));
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        showPullState(0f);
    }
}

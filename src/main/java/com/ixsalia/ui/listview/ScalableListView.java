package com.ixsalia.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView as tall as all its rows, for lists placed inside a ScrollView.
 */
public class ScalableListView extends ListView {

    public ScalableListView(Context context) {
        super(context);
    }

    public ScalableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

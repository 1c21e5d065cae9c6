/*
 * SwipeRefreshLayout that turns pull-to-refresh off while a tracked inner ViewGroup is scrolled
 * down, and back on once that view returns to the top.
 */
package com.ixsalia.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SwipeLayout extends SwipeRefreshLayout {

	ViewGroup viewGroup;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		if (viewGroup != null) {
			// A scroll of more than 1 px disables refreshing; the touch listener set in
			// setViewGroup is what enables it again.
			if (viewGroup.getScrollY() > 1) {
				this.setEnabled(false);
				return super.onTouchEvent(ev);
			}
		}

		return super.onTouchEvent(ev);
	}

	public ViewGroup getViewGroup() {
		return viewGroup;
	}

	public void setViewGroup(ViewGroup view) {
		this.viewGroup = view;
		// view must be non-null. The listener returns false so the inner view still handles each
		// touch normally.
		this.viewGroup.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (SwipeLayout.this.viewGroup.getScrollY() <= 1) {
					SwipeLayout.this.setEnabled(true);
				}
				return false;
			}
		});
	}

	protected SwipeLayout() {
		super(null);
	}

	public SwipeLayout(Context context) {
		super(context);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

/*
 * RelativeLayout base for custom-drawn views. When the enabled state changes, it swaps its
 * background between a stored enabled color and a fixed light gray, and it keeps redrawing every
 * frame while a view animation runs.
 */
package com.ixsalia.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 简单封装的View，子类可重写onDraw方法
 */
public class CustomView extends RelativeLayout {
	public boolean pressedState = false;
	final int disabledBackgroundColor = Color.parseColor("#E2E2E2");
	int enabledBackgroundColor;
	boolean animating = false;

	public CustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		final int color;
		// enabledBackgroundColor stays 0, which is fully transparent, unless a subclass assigns
		// it.
		if (enabled) {
			color = enabledBackgroundColor;
		} else {
			color = disabledBackgroundColor;
		}
		setBackgroundColor(color);
		invalidate();
	}

	@Override
	protected void onAnimationStart() {
		super.onAnimationStart();
		animating = true;
	}

	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		animating = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Invalidating from onDraw schedules the next frame, so drawing repeats until
		// onAnimationEnd clears the flag.
		if (animating) {
			invalidate();
		}
	}
}

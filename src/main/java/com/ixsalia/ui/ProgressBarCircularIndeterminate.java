/*
 * Indeterminate circular progress indicator drawn frame by frame. A fill phase first grows a
 * half-transparent disc of the background color to full width, then hollows it into a thin ring.
 * Once the ring is thin, a sweep phase draws a rotating arc whose length grows and shrinks. onDraw
 * runs both phases from shared counters and posts another invalidate every time, and hiding the
 * view with GONE restarts the fill phase.
 */
package com.ixsalia.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixsalia.util.DimensionUtils;

/**
 * 圆形旋转ProgressBar，颜色[#1E88E5]
 * 
 */
public class ProgressBarCircularIndeterminate extends com.ixsalia.ui.CustomView {

	int backgroundColor = Color.parseColor("#1E88E5");

	private Paint paint;

	Runnable redrawTask = new Runnable() {

		@Override
		public void run() {
			invalidate();
		}
	};

	public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
		setAttributes(attrs);
	}

	/**
	 * 设置背景色
	 *
	 * @param attrs attrs
	 */
	protected void setAttributes(AttributeSet attrs) {

		// android:background is tried first as a color resource reference and then as a literal
		// color int. It falls back to #1E88E5 when neither is present or attrs is null.
		int res = -1;

		if (attrs != null) {
			res = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", -1);
		}

		if (res != -1) {
			setBackgroundColor(getResources().getColor(res));
		} else {

			if (attrs != null) {
				res = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "background", -1);
			}

			if (res != -1) {
				setBackgroundColor(res);
			} else {
				setBackgroundColor(Color.parseColor("#1E88E5"));
			}
		}
	}

	protected int getTranslucentColor() {
		int red = Color.red(backgroundColor);
		int green = Color.green(backgroundColor);
		int blue = Color.blue(backgroundColor);
		// Keeps the RGB of backgroundColor with alpha 128, about half opacity; for #1E88E5 this
		// gives argb(128, 0x1E, 0x88, 0xE5).
		return Color.argb(128, red, green, blue);
	}

	float circleRadius = 0;
	float innerRadius = 0;
	int fillCount = 0;
	boolean fillComplete = false;
	int sweepAngle = 1;
	int sweepStart = 0;
	float rotation = 0;
	int baseSweep = 0;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (!fillComplete) {
			drawFillPhase(canvas);
		}
		// The sweep starts as soon as fillCount turns positive, so for a while both phases draw in
		// the same frame.
		if (fillCount > 0) {
			drawSweepPhase(canvas);
		}

		// Requesting the next frame unconditionally keeps the animation running for as long as the
		// view is drawn.
		postInvalidate();
	}

	private void resetAnimation() {
		// Only the fill counters are cleared; the sweep angle, sweep start and rotation resume
		// from where they were.
		circleRadius = 0;
		innerRadius = 0;
		fillCount = 0;
		fillComplete = false;
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {

		if (visibility == View.GONE) {
			resetAnimation();
		}
		super.onVisibilityChanged(changedView, visibility);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {

		if (visibility == View.GONE) {
			resetAnimation();
		}
		super.onWindowVisibilityChanged(visibility);
	}

	/**
	 * 初始化Paint
	 */
	private void initPaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setDither(true);
	}

	/**
	 * 动画前半程，缩放圆周
	 */
	private void drawFillPhase(Canvas canvas) {
		// getWidth() / 2 is integer division, so for a width of 101 the disc stops at radius 50.
		// It grows 1 px per frame until then.
		if (circleRadius < getWidth() / 2) {
			paint.setColor(getTranslucentColor());
			paint.setXfermode(null);
			circleRadius = (circleRadius >= getWidth() / 2) ? getWidth() / 2.0F : circleRadius + 1;
			canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, paint);
		} else {
			// The ring is composed in an offscreen bitmap so that CLEAR punches a hole only in the
			// ring, not in what is already on the view's canvas.
			Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas tempCanvas = new Canvas(bitmap);

			// draw full size translucent base circle for fill phase
			paint.setColor(getTranslucentColor());
			paint.setXfermode(null);
			tempCanvas.drawCircle(getWidth() / 2, getHeight() / 2, getHeight() / 2, paint);

			// draw inner circle mask to create ring
			paint.setColor(getResources().getColor(android.R.color.transparent));
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

			// after 50 frames the inner circle may grow to the full radius
			if (fillCount >= 50) {
				innerRadius = (innerRadius >= getWidth() / 2) ? getWidth() / 2.0F : innerRadius + 1;
			} else {
				innerRadius = (innerRadius >= getWidth() / 2 - DimensionUtils.dipToPx(3, getResources())) ?
						(getWidth() / 2.0F - DimensionUtils.dipToPx(3, getResources())) : innerRadius + 1;
			}

			// clear the inner circle
			tempCanvas.drawCircle(getWidth() / 2, getHeight() / 2, innerRadius, paint);
			canvas.drawBitmap(bitmap, 0, 0, null);

			// increment fill count to trigger sweep animation
			if (innerRadius >= getWidth() / 2 - DimensionUtils.dipToPx(3, getResources())) {
				fillCount++;
			}

			// Once the hole fills the whole width, the fill phase ends and only the sweep is drawn
			// from then on.
			if (innerRadius >= getWidth() / 2) {
				fillComplete = true;
			}
		}
	}

	/**
	 * 动画后半程，旋转+缩放圆周
	 */
	private void drawSweepPhase(Canvas canvas) {
		// The arc grows by 6 degrees per frame from 1. On the frame it reaches 295, the start
		// begins advancing by 6 while the length drops by 6, so the tail chases the head. Traced
		// from start 0: the start reaches 294 with length 1, which passes the base plus 290. The
		// base then moves there and growth restarts.
		if (sweepStart == baseSweep) {
			sweepAngle += 6;
		}
		if (sweepAngle >= 290 || sweepStart > baseSweep) {
			sweepStart += 6;
			sweepAngle -= 6;
		}
		if (sweepStart > baseSweep + 290) {
			baseSweep = sweepStart;
			sweepStart = baseSweep;
			sweepAngle = 1;
		}
		// The whole canvas turns 4 degrees further about the center each frame, on top of the
		// arc's own movement.
		rotation += 4;
		canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
		Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas tempCanvas = new Canvas(bitmap);

		// draw sequentially increasing/decreasing arc for sweep
		paint.setColor(backgroundColor);
		paint.setXfermode(null);
		RectF arcBounds = new RectF(1, 1, getWidth() - 1, getHeight() - 1);
		// With useCenter true a pie wedge is drawn; clearing the inner circle afterwards leaves
		// only a 3 dp arc at the rim.
		tempCanvas.drawArc(arcBounds, sweepStart, sweepAngle, true, paint);

		paint.setColor(getResources().getColor(android.R.color.transparent));
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		// draw circle to create ring
		tempCanvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - DimensionUtils.dipToPx(3, getResources()), paint);
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	@Override
	public void setBackgroundColor(int color) {
		// The view's real background stays transparent; the requested color is kept in
		// backgroundColor and used only for painting. While the view is enabled, the previous
		// backgroundColor is recorded as enabledBackgroundColor for CustomView.setEnabled.
		super.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		if (isEnabled()) {
			enabledBackgroundColor = backgroundColor;
		}
		backgroundColor = color;
	}
}

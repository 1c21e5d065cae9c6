package com.ixsalia.uimodule.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsalia.uimodule.R;

/**
 * A title bar: a left text button, a centred title and a right text button (texts from the
 * centerText, leftText and rightText attributes), and a left image button (leftImage). Clicks on the buttons go to the listener with
 * the action ACTION_LEFT_TEXT (1) or ACTION_RIGHT_TEXT (3). It takes the status bar's height as
 * top padding when the window lays its content under the status bar.
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {
    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_RIGHT_TEXT = 3;

    private final ImageView leftImageView;
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(true);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int padding = height / 4;

        leftImageView = new ImageView(context);
        leftImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftImageView.setPadding(padding, padding, padding, padding);
        LayoutParams imageParams = new LayoutParams(height, height);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        addView(leftImageView, imageParams);

        leftTextView = newTextView(context, padding);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        addView(leftTextView, leftParams);

        centerTextView = newTextView(context, padding);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        centerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(centerTextView, centerParams);

        rightTextView = newTextView(context, padding);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(rightTextView, rightParams);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        leftTextView.setText(array.getString(R.styleable.CommonTitleBar_leftText));
        centerTextView.setText(array.getString(R.styleable.CommonTitleBar_centerText));
        rightTextView.setText(array.getString(R.styleable.CommonTitleBar_rightText));
        int leftImage = array.getResourceId(R.styleable.CommonTitleBar_leftImage, 0);
        if (leftImage != 0) {
            leftImageView.setImageResource(leftImage);
        } else {
            leftImageView.setVisibility(GONE);
        }
        array.recycle();

        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
    }

    private static TextView newTextView(Context context, int padding) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    /** The left image button (the leftImage attribute); gone when the attribute is not set. */
    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftTextView) {
            listener.onClicked(v, ACTION_LEFT_TEXT, null);
        } else if (v == rightTextView) {
            listener.onClicked(v, ACTION_RIGHT_TEXT, null);
        }
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}

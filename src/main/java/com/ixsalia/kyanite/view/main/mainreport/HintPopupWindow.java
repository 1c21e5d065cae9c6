/*
 * Builds a popup that shows one text on a background drawable, with a width the caller gives and a
 * height that wraps its content. The constructor inflates the layout, finds its text view and
 * fills it, so the window is ready to show once constructed. The static toMeasureSpec helper does
 * not depend on any instance.
 */
package com.ixsalia.kyanite.view.main.mainreport;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixsalia.kyanite.R;

public class HintPopupWindow extends PopupWindow {

    private final TextView contentView;

    /**
     * passwordEditTextWidth becomes the window's fixed width, and iconResId is set as the text
     * view's background rather than as a separate image.
     */
    public HintPopupWindow(Context context, CharSequence text, int passwordEditTextWidth, int iconResId) {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(passwordEditTextWidth);
        setOutsideTouchable(true);
        setFocusable(true);
        // PopupWindow needs a background drawable for outside-touch dismissal on older Android
        // releases; a transparent one leaves the inflated layout's look unchanged.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a null parent the root's XML layout params are not applied, so the width and height
        // set above decide the window's size.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_password_left_hint,null,false);
        setContentView(view);

        contentView = (TextView) view.findViewById(R.id.tv_content);
        contentView.setText(text);
        contentView.setBackgroundResource(iconResId);
    }

    /**
     * 将布局宽度转换为MeasureSpec：WRAP_CONTENT为UNSPECIFIED，其余为EXACTLY
     */
    public static int toMeasureSpec(int width) {
        // A pixel width such as 300 gives an EXACTLY spec of 300, and WRAP_CONTENT gives
        // UNSPECIFIED, so the view measures its natural width; MATCH_PARENT (-1) falls into the
        // EXACTLY branch.
        int mode;
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(width), mode);
    }

}

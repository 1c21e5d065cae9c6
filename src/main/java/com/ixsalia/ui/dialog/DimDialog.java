/*
 * Dialog that sets its window dim amount to 0.3 at construction; setDimAmount writes a new amount
 * into the window's layout params.
 */
package com.ixsalia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

public class DimDialog extends Dialog {
	public DimDialog(Context context, int themeResId) {
		super(context, themeResId);
		setDimAmount(0.3F);
	}
	/**
	 * 设置窗口背景的暗度
	 */
	public void setDimAmount(float amount) {
    		WindowManager.LayoutParams lp = getWindow().getAttributes();
    		lp.dimAmount = amount;
    		getWindow().setAttributes(lp);
    }
}

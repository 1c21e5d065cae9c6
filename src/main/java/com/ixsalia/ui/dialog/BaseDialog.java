/*
 * Base for dialogs built from a single layout: the constructor inflates it, fills the window with
 * it and lets outside touches cancel. dismiss() hides the soft keyboard first. When focusView is
 * set, an outside touch moves focus there and hides the keyboard instead of cancelling. A
 * PendingRunner thread can hold Runnables until the dialog shows; show() wakes it, and it then
 * posts each task to the UI thread.
 */
package com.ixsalia.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.infrastructure.R;
import com.ixsalia.util.ActivityTracker;

import java.util.ArrayList;

public abstract class BaseDialog extends DimDialog{
	protected View mView;
    protected @Deprecated
    Context context;
    /**
     * Target that takes focus on an outside touch; while null, touches get the default Dialog
     * handling.
     */
    protected @Deprecated TextView focusView;
    private PendingRunner pendingShow;

    public BaseDialog(Context ctx, int layoutResID) {
		super(ctx, R.style.pos_product_dialog);
        context = ctx;
		// Inflated with a null parent, so the root's own layout params are dropped; the
		// MATCH_PARENT params passed on the next call size it instead.
		mView = LayoutInflater.from(context).inflate(layoutResID, null);
		setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
		ActivityTracker.hideSoftInput(context, getCurrentFocus());

        super.dismiss();
    }

    /**
     * 点击对话框外部时, 将焦点移到 focusView 并收起键盘
     */
    @Override
	public boolean onTouchEvent(MotionEvent event) {
		if (focusView == null) {
			return super.onTouchEvent(event);
		}
		try {
			// Asks the window, through reflection, whether this event counts as an outside touch;
			// any exception falls through to the default handling below.
			boolean result = (boolean) getWindow().getClass().getMethod("shouldCloseOnTouch", //
					Context.class, MotionEvent.class)//
					.invoke(getWindow(), context, event);
			if (result) {
				focusView.requestFocus();
				ActivityTracker.hideSoftInput(context, getCurrentFocus());
			}
			// Returning here skips super.onTouchEvent, so the outside-touch cancel enabled in the
			// constructor does not run on this path.
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.onTouchEvent(event);
	}

    protected void applyTopStyle() {
        getWindow().setGravity(Gravity.TOP);
        getWindow().setWindowAnimations(R.style.dialog_top);
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private class PendingRunner extends Thread {
		private ArrayList<Runnable> pendingTasks;
        BaseDialog owner;
        @Override public void run() {
            synchronized (this) {
                // Loops on isShowing() so that a wakeup before the dialog is shown just waits
                // again.
                while (!owner.isShowing()) {
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            for (Runnable runnable : pendingTasks) {
                RootApplication.runOnUiThread(runnable);
            }
            owner.pendingShow = null;
        }

        private void notifyShown() {
            synchronized (this) {
                notifyAll();
            }
        }
    }

    @Override public void show() {
        // super.show() runs before the notify, so the woken runner finds isShowing() already true.
        super.show();
        if (pendingShow != null) {
            pendingShow.notifyShown();
        }
    }
}

/*
 * Shows a borderless, centered progress dialog over an activity and keeps at most one live
 * instance per activity in a static map. showForActivity and dismissForActivity both post their
 * work through RootApplication.runOnUiThread, look up the activity's dialog, and then show or
 * dismiss it.
 */
package com.ixsalia.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.infrastructure.R;
import com.ixsalia.util.ActivityTracker;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 封装页面载入时, 黑掉整个页面,等待进度的操作
 * 
 */
public class LoadingDialog extends Dialog {

	/**
	 * Keys are weak, so a collected activity drops its entry; values are weak too, so a collected
	 * dialog reads back as null and is recreated on the next show.
	 */
	private static WeakHashMap<Activity, WeakReference<LoadingDialog>> dialogs = new WeakHashMap<Activity, WeakReference<LoadingDialog>>();

	public LoadingDialog(Context context) {
		super(context);

		// requestFeature has to run before setContentView, because a window feature can't be
		// requested once content is added.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_progress);

		getWindow().setGravity(Gravity.CENTER);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}

	public static void showForActivity(final Activity activity) {
		RootApplication.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				WeakReference<LoadingDialog> ref = dialogs.get(activity);
				LoadingDialog loadingDialog = ref == null ? null : ref.get();
				if (loadingDialog == null) {
					loadingDialog = new LoadingDialog(activity);
					dialogs.put(activity, new WeakReference<LoadingDialog>(loadingDialog));
				}
				if (!loadingDialog.isShowing()) {
					loadingDialog.setCanceledOnTouchOutside(true);
					loadingDialog.show();
				}
			}
		});
	}

	public static void dismissForActivity(final Activity activity) {
		RootApplication.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				WeakReference<LoadingDialog> ref = dialogs.get(activity);
				LoadingDialog dialog = ref == null ? null : ref.get();
				// A null or finishing activity is left alone and its map entry stays in place.
				if (activity == null || ActivityTracker.isActivityFinishing(activity))
					return;
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
	}

}

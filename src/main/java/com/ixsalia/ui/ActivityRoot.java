/*
 * Base activity that the app's screens extend. It forces portrait, registers each instance with
 * ActivityTracker and the RootApplication.activities list on creation, and reports finishing and
 * unexpected destruction to the tracker. It offers helpers that choose the window title style
 * before the content is set and that write text into the custom title layout. Back presses go
 * through the overridable interceptBackPress hook, and an IllegalStateException from the framework
 * is caught instead of crashing.
 */
package com.ixsalia.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixsalia.basic.AppConfig;
import com.ixsalia.basic.RootApplication;
import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.dialog.ConfigurationHelper;
import com.ixsalia.util.ActivityTracker;
import com.ixsalia.util.SettingsStore;

public abstract class ActivityRoot extends AppCompatActivity {
	protected String sessionKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置屏幕朝向
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Orientation is requested ahead of super.onCreate and the tracker calls, so every
		// subclass starts in portrait.
		super.onCreate(savedInstanceState);
		ActivityTracker.trackCreate(this);
		// sessionKey is filled from RootApplication.getMoneySymbol on each creation and is
		// available to subclasses after super.onCreate returns.
		sessionKey = RootApplication.getMoneySymbol();
		RootApplication.activities.add(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ConfigurationHelper.applyConfiguration(this, newConfig);
	}

	@Override
	public void finish() {
		ActivityTracker.trackFinish(this);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// isFinishing is false when the system destroys the activity without finish having been
		// called, for example when it recreates or reclaims it; only that case is logged.
		if (!isFinishing()) {
			ActivityTracker.println(this + "该页面无故被销毁了一次");
		}
	}

	public SettingsStore getSettingsStore() {
		return RootApplication.getScanResultStore();
	}

	protected void setContentViewNoTitle(int layoutResID) {
		// requestWindowFeature must come before setContentView; Android throws if a feature is
		// requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layoutResID);
	}

	protected void setContentViewWithTitleBar(int layoutResID) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(layoutResID);
		// setFeatureInt runs after setContentView, once the custom title slot exists, and fills
		// that slot with the pos_title layout.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.pos_title);
	}

	protected void setTitleFromResource(int titleId) {
		setTitleText(getText(titleId));
	}

	protected void setTitleText(CharSequence text) {
		updateTitle(text, false);
	}

	protected TextView setRightTitleFromResource(int titleId) {
		return setRightTitleText(getText(titleId));
	}

	protected TextView setRightTitleText(CharSequence text) {
		return updateTitle(text, true);
	}

	private TextView updateTitle(CharSequence text, boolean focused) {
		// Both title setters write into title_text, and the plain setter also hides
		// title_right_text. Returns null and changes nothing when the layout has no title_text
		// view.
		TextView ret = (TextView) findViewById(R.id.title_text);
		if (ret != null) {
			ret.setText(text);
			if (!focused) {
				findViewById(R.id.title_right_text).setVisibility(View.GONE);
			}
		}
		return ret;
	}

	public void closeActivity(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		try {
			// A subclass that returns true from interceptBackPress consumes the press and skips
			// the default back handling.
			if (interceptBackPress()) return;
			super.onBackPressed();
		} catch (IllegalStateException e) {
			// The report runs on an RxJava io thread rather than the UI thread. It is sent only
			// for the state-loss message, which the framework raises when a transaction follows
			// onSaveInstanceState.
			io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> {
				if ("Can not perform this action after onSaveInstanceState".equals(e.getMessage())) {
					ActivityTracker.sendEmail(new String[]{"report@feedback.example"},
							"Can not perform this action after onSaveInstanceState 异常",
							"版本" + AppConfig.getVersionName()
									+ "出现" + getClass().getName() + "Activity" + " 是否 Finishing： " + isFinishing(),
							null);
				}
			});
		}
	}

	/**
	 * 是否拦截返回事件
	 */
	public boolean interceptBackPress() {
		return false;
	}

	public ActivityRoot asRoot() {
		return this;
	}
}

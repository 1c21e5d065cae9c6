/*
 * Non-cancelable dialog that collects feedback text for one entry of an upgrade list and submits
 * it through AppUpdateUtil. The send button checks the text and the network, looks up the entry's
 * feature value by position, starts the submission with the dialog's handler and closes the dialog
 * at once. The handler later receives the outcome as a message code. On success it parses the
 * server's JSON reply and stores the upgrade feedback description and type in SettingsStore.
 */
package com.ixsalia.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.dialog.DimDialog;
import com.ixsalia.util.AppUpdateUtil;
import com.ixsalia.util.HttpUtils;
import com.ixsalia.util.JsonParser;
import com.ixsalia.util.SettingsStore;

import java.util.HashMap;
import java.util.List;

/**
 * 反馈dialog
 */
public class FeedbackDialog extends DimDialog {

	private Context mContext;

	private Window window;
	private Button sendButton;
	private EditText contentEdit;

	private int position;
	private List<HashMap<String, String>> upgradeList;
	private String upgradeType;

	public FeedbackDialog(Context context, int theme, int layout, int position, List<HashMap<String, String>> upgradeList, String upgradeType) {
		super(context, theme);
		mContext = context;
		// The layout is set before setupViews so that the window lookups there can find btnSend
		// and et_content.
		setContentView(layout);
		window = getWindow();
		this.position = position;
		this.upgradeList = upgradeList;
		this.upgradeType = upgradeType;
		setupViews();
		this.setCancelable(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Repeated key events are passed on unhandled, and the first Back press is consumed.
		// Together with setCancelable(false), this means the dialog closes only through the send
		// path.
		if (event.getRepeatCount() > 0) {
			return false;
		}

		return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;

	}

	public void setupViews() {
		sendButton = (Button) window.findViewById(R.id.btnSend);
		contentEdit = (EditText) window.findViewById(R.id.et_content);
		sendButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String content = contentEdit.getText().toString().trim();
				if ("".equals(content) || content == null) {
					Toast.makeText(mContext, mContext.getString(R.string.pos_upgrade_please_enter_the_feedback_content), 1000).show();
				} else {
					if (!HttpUtils.isNetworkAvailable(mContext)) {
						Toast.makeText(mContext, mContext.getString(R.string.pos_upgrade_network_err), 1000).show();
						dismiss();
						return;
					}
					// position must be a valid index into upgradeList; an entry without a feature
					// key yields null here.
					String feature = (String) upgradeList.get(position).get("feature");
					String sendJson = contentEdit.getText().toString().trim();
					AppUpdateUtil.submitFeedback(mContext, handler, feature, upgradeType, sendJson);
					// peekDecorView returns null when the window has no decor yet, and then there
					// is no keyboard to hide.
					View localView = getWindow().peekDecorView();
					if (localView != null) {
						InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
					}
					// The dialog closes right after submitting. The outcome arrives later through
					// handler, which shows its toasts through mContext.
					dismiss();
				}
			}
		});
	}

	/**
	 * Created without a Looper argument, the handler binds to the looper of the thread that builds
	 * the dialog.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Codes: 0 means server processing failed, 1 means a network problem, and 2 means a
			// reply arrived with the raw response in msg.obj.
			switch (msg.what) {
				case 0:
					Toast.makeText(mContext, mContext.getString(R.string.pos_upgrade_server_process_fail), 1).show();
					break;

				case 1:
					Toast.makeText(mContext, mContext.getString(R.string.pos_upgrade_check_network), 1).show();
					break;

				case 2:
					Toast.makeText(mContext, mContext.getString(R.string.pos_upgrade_thanks_for_your_feedback), 1).show();
					String requestResult = String.valueOf(msg.obj);
					HashMap<String, Object> resultMap = JsonParser.parseToMap(requestResult);
					// A reply that cannot be parsed returns early, which skips
					// super.handleMessage.
					if (resultMap == null) {
						return;
					}
					// A missing bIsSuccess counts as FALSE. Only the exact uppercase string TRUE
					// saves the feedback, and only when both the description and type keys are
					// present.
					String result = resultMap.containsKey("bIsSuccess") ? (String) resultMap.get("bIsSuccess") : "FALSE";
					if ("TRUE".equals(result)) {
						SettingsStore settings = new SettingsStore(mContext);
                        if (resultMap.containsKey("sUpgradeDescOfFeedback") && resultMap.containsKey("sFeedbackType")) {
                            String upgradeDesc = (String) resultMap.get("sUpgradeDescOfFeedback");
                            String upgradeType = (String) resultMap.get("sFeedbackType");
                            settings.saveUpgradeFeedback(upgradeDesc, upgradeType);
                        }
					}
					break;
			}

			super.handleMessage(msg);
		}

	};
}

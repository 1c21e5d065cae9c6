/*
 * Screen where the user enters a repair code. The repair button checks that the code is non-empty
 * and that a network is available, then replaces the button text with a progress view. Code
 * "119007" first downloads two partner tables and then searches. Code "119009" switches to offline
 * mode and opens the sync screen. Any other code is searched directly on a RepairSearchThread.
 * Background work reports back through handler message codes, and every message first restores the
 * button text. One found candidate goes straight to a CandidateRepairHandler confirmation; several
 * are offered in a ChoiceDialog.
 */
package com.ixsalia.repair;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixsalia.settings.PosSettings;
import com.ixsalia.infrastructure.R;
import com.ixsalia.sync.upload.SyncUploadTask;
import com.ixsalia.ui.ActivityRoot;
import com.ixsalia.ui.dialog.ChoiceDialog;
import com.ixsalia.ui.dialog.ConfirmDialog;
import com.ixsalia.ui.dialog.DialogHelper;
import com.ixsalia.ui.dialog.WaitingDialog;
import com.ixsalia.ui.dialog.WifiSettingDialog;
import com.ixsalia.ui.keybord.KeyBoardBinder;
import com.ixsalia.ui.keybord.KeyBoardLinearlayout;
import com.ixsalia.util.ActivityTracker;
import com.ixsalia.util.HttpUtils;
import com.ixsalia.util.KeyboardState;
import com.ixsalia.util.StringUtils;

import java.util.ArrayList;

public class SelfRepairMain extends ActivityRoot {

	private static final String TAG = SelfRepairMain.class.getSimpleName();
	/**
	 * Handler message codes. Codes 6 (show loading) and 9 (hide loading) are used as literal
	 * numbers instead of named constants.
	 */
	private final int retryMessage = 4;
	private final int downloadDoneMessage = 8;
	private final int resultMessage = 1;
	private final int errorMessage = -1;
	private EditText keywordInput;
	private View repairButton;
	private View repairText;
	private View repairProgress;
	private String repairCode;
	/**
	 * Name of the latest search thread. An older search whose name no longer matches drops its
	 * results.
	 */
	private String searchThreadName;
	private WaitingDialog loadingDialog = null;
	private SyncUploadTask syncHelper = null;
	private WifiSettingDialog networkErrorDialog;
	ConfirmDialog retryDialog;
	private KeyboardState keyboardHelper;// 键盘控制类
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitleBar(R.layout.self_repair);
		setTitleFromResource(R.string.pos_repair_self);
		keywordInput = (EditText) findViewById(R.id.keyword);
		syncHelper = new SyncUploadTask(this);
		
		// The on-screen keyboard is given the same width as the code input field.
		LinearLayout.LayoutParams keyBoardLayoutParams = new LinearLayout.LayoutParams(keywordInput.getLayoutParams()
				.width,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		KeyBoardLinearlayout myKeyBoard = (KeyBoardLinearlayout) findViewById(R.id.myKeyBoard);
		keyboardHelper = new KeyboardState();
		new KeyBoardBinder(this, new EditText[] { keywordInput }, myKeyBoard, keyboardHelper, null, keyBoardLayoutParams);
		repairButton = findViewById(R.id.repairNetworking);
		repairText = repairButton.findViewById(R.id.repairNetworking_text);
		repairProgress = repairButton.findViewById(R.id.repairNetworking_progress);
		repairButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The trimmed code is kept in a field because the download-done message later
				// starts a search with it.
				repairCode = keywordInput.getText().toString().trim();
				if (repairCode.length() == 0) {
					ActivityTracker.showToast(SelfRepairMain.this,
							R.string.pos_repair_self_no_code);
					return;
				}
				
				if (!HttpUtils.isNetworkAvailable(SelfRepairMain.this)) {
					ActivityTracker.showToast(SelfRepairMain.this,
							R.string.pos_repair_self_no_network);
					return;
				}
				repairText.setVisibility(View.GONE);
				repairProgress.setVisibility(View.VISIBLE);

				//更新数据
				if(StringUtils.equals("119007", repairCode)) { 
					startDownload(repairCode);
				}else if(StringUtils.equals("119009", repairCode)){
					startOfflineSwitch();
				}else{
					// 查找修复项目
					new RepairSearchThread(repairCode).start();
				}
			}
		});
		
		this.initRetryDialog();
	}
	
	private void initRetryDialog(){
		// onRightClick retries by running a fresh DownloadTask. onConfirmClick posts message 9,
		// which only hides the waiting dialog and restores the button.
		retryDialog = new ConfirmDialog(this.asRoot(), 1, new ConfirmDialog.ConfirmListener() {
			@Override
			public void onRightClick() {
				new DownloadTask().execute();
			}
			
			@Override
			public void onConfirmClick() {
				handler.obtainMessage(9).sendToTarget();
			}
			
			@Override
			public void onAfterConfirm() {
				
			}
		});
		retryDialog.setConfirmText("取消");
		retryDialog.setCancelText("重试");
		retryDialog.setTitle(getString(R.string.pos_dialog_title_prompt));
		retryDialog.setMessage("下载数据失败,请检查网络");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (keyboardHelper != null) {// 释放键盘控制资源
			keyboardHelper.release();
		}
	}

	/**
	 * 切换脱机模式
	 * */
	private void startOfflineSwitch(){
		// Network availability is checked again here. Without a network, the button is restored
		// and a global toast is shown instead of starting the task.
		if (HttpUtils.isNetworkAvailable(SelfRepairMain.this)) {
			new OfflineSwitchTask().execute();
			
		} else {
			repairText.setVisibility(View.VISIBLE);
			repairProgress.setVisibility(View.GONE);
			ActivityTracker.showGlobalToast(getString(R.string.open_fail_to_check_network));
		}
	}
	
	private void startDownload(String code) {
		new DownloadTask().execute();
	}
	
	/**
	 * 下载基础数据
	 */
	private boolean downloadData() {
		// Runs on the DownloadTask background thread, so UI changes go through the handler.
		// Message 6 makes sure the waiting dialog is visible. It also restores the button text,
		// because every message does.
		handler.obtainMessage(6).sendToTarget();
		syncHelper.getTransaction().setAutoCommit(true);
		syncHelper.getTransaction().setTransactionName("download_transaction");
		// Both tables are requested over a time range from 0 to now.
		syncHelper.addTableToSync(true, "t_bpartner", 0L,
				System.currentTimeMillis());
		syncHelper.addTableToSync(false, "t_bpartner_chargedoc", 0L,
				System.currentTimeMillis());
		boolean success = syncHelper.execute();
		// A failed sync posts retryMessage to show the retry dialog. Success posts
		// downloadDoneMessage, which starts the repair search.
		if(!success){
			handler.obtainMessage(retryMessage).sendToTarget();
		}else{
			handler.obtainMessage(downloadDoneMessage).sendToTarget();
		}
		
		Log.i(TAG, "在线会员改离线会员下载数据 success="+success);
		return success;
	}
	
	private class OfflineSwitchTask extends AsyncTask<Void, Void, Boolean>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (loadingDialog == null) {
				loadingDialog = new WaitingDialog(SelfRepairMain.this);
				loadingDialog.setCancelable(false);
			}	
			loadingDialog.show();
		}
		@Override
		protected Boolean doInBackground(Void... params) {
			// Offline state is set to 0 before the switch. If the switch fails, onPostExecute sets
			// it back to 1.
			PosSettings.getSettings().setOfflineState(0);
			return PosSettings.getSettings().switchToOffline();
		}
		@Override
		protected void onPostExecute(Boolean result) {
			loadingDialog.dismiss();
			super.onPostExecute(result);
			if (result) {
				ActivityTracker
						.showSuccessToast(R.string.open_offline_success_to_sync);
				try {
					// The sync activity is looked up by class name. If that class is not found,
					// the stack trace is printed and this screen stays open.
					Class<?> launch = Class
							.forName("com.ixsalia.sync.view.Sync");
					Intent i = new Intent(SelfRepairMain.this, launch);
					startActivity(i);
					finish();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			} else {
				PosSettings.getSettings().setOfflineState(1);
				repairText.setVisibility(View.VISIBLE);
				repairProgress.setVisibility(View.GONE);
				ActivityTracker.showGlobalToast(getString(R.string.open_fail_to_check_network));
			}
		}
		
	}
	
	private class DownloadTask extends AsyncTask<Void, Integer, Boolean> {
		/**
		 * Decided once in onPreExecute on the main thread. doInBackground reads it so that no
		 * download is attempted without a network.
		 */
		boolean networkAvailable = false;

		@Override
		protected void onPreExecute() {
			networkAvailable = checkNetwork();
			if (networkAvailable) {
				if (loadingDialog == null) {
					loadingDialog = new WaitingDialog(SelfRepairMain.this);
					loadingDialog.setCancelable(false);
				}
				loadingDialog.show();
			}
		}
		
		private boolean checkNetwork() {
			if (!HttpUtils.isNetworkAvailable(SelfRepairMain.this)) {
				// A single WifiSettingDialog is created lazily and reused across retries.
				if (networkErrorDialog == null) {
					networkErrorDialog = new WifiSettingDialog(SelfRepairMain.this);
					networkErrorDialog.setCancelable(false);
				}
				networkErrorDialog.show();
				return false;
			}
			return true;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			dismissLoading(result);
			// The button is only restored here when there was no network. Otherwise the messages
			// posted by downloadData have already restored it.
			if (!networkAvailable) {
				repairText.setVisibility(View.VISIBLE);
				repairProgress.setVisibility(View.GONE);
			}
		}

		/**
		 * 取消进度条
		 */
		protected void dismissLoading(Boolean result) {
			if(loadingDialog!=null)
				loadingDialog.cancel();
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			Boolean result = false;
			if (networkAvailable) {
				result = downloadData();
			}
			return result;
		}
		
	}
	
	private class RepairSearchThread extends Thread {
		private String code;

		private RepairSearchThread(String code) {
			this.code = code;
		}

		@Override
		public void run() {
			searchThreadName = getName();
			super.run();

			try {
				// Runs off the main thread. Results and exception messages both reach the UI only
				// through handler messages.
				final ArrayList<RepairCandidate> candidates = CandidateRepairHandler
						.findCandidates(code);
				// getName returns the same String object for the same thread, so a search started
				// later changes searchThreadName and this older thread stops here.
				if (getName() != searchThreadName) {
					// 如果搜索线程改变，则停止
					return;
				}
				
				// No message is posted once the activity is finishing.
				if (isFinishing())
					return;

				handler.obtainMessage(resultMessage, candidates).sendToTarget();
			} catch (Exception e) {
				e.printStackTrace();
				handler.obtainMessage(errorMessage, e.getMessage())
						.sendToTarget();
			}
		}

	}


	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			repairText.setVisibility(View.VISIBLE);
			repairProgress.setVisibility(View.GONE);
			switch (msg.what) {
			case resultMessage:
				@SuppressWarnings("unchecked")
				final ArrayList<RepairCandidate> candidates = (ArrayList<RepairCandidate>) msg.obj;
				if (candidates.size() == 0) {
					ActivityTracker.showToast(SelfRepairMain.this,
							R.string.pos_repair_self_find_no);
					return;
				}
				if (candidates.size() == 1) {
					new CandidateRepairHandler(SelfRepairMain.this,
							candidates.get(0)).confirmRepair();
				} else {
					// Candidate titles are shown in list order, so a clicked position maps
					// directly back to candidates.get(position).
					String[] items = new String[candidates.size()];
					for (int i = 0; i < items.length; i++) {
						items[i] = candidates.get(i).title;
					}

					new ChoiceDialog<String>(SelfRepairMain.this, items,
							new ChoiceDialog.ItemListener() {
								@Override
								public void onConfirm(boolean isConfirmLeft) {
									DialogHelper.bindListener(this,
											isConfirmLeft);
								}

								@Override
								public void onItemClick(int position) {
									new CandidateRepairHandler(
											SelfRepairMain.this, candidates
													.get(position))
											.confirmRepair();
								}
							}).show();
				}
				break;

			case errorMessage:
				ActivityTracker.showMessageToast(SelfRepairMain.this, msg.obj + "");
				break;
			case retryMessage:
				retryDialog.show();
				break;
			case downloadDoneMessage:
				if(loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
				//新建线程搜索
				new RepairSearchThread(repairCode).start();
				break;
			// Posted by the retry dialog's confirm button; it only closes the waiting dialog.
			case 9:
				if(loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
				
				break;
			// Posted at the start of downloadData so the waiting dialog is showing during the
			// sync.
			case 6:
				if (!loadingDialog.isShowing())
					loadingDialog.show();
				break;
			}
		}
	};
}

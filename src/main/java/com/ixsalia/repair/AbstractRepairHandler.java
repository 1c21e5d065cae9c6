/*
 * Runs one repair for one item. confirmRepair shows a confirm dialog, and its right-hand button
 * runs doRepair on a new thread while a waiting dialog is shown. The thread posts the outcome to
 * the main-thread handler. That handler closes both dialogs, clears the repairing flag and reports
 * success or the returned error text through onRepairFinished. Subclasses decide whether an item
 * is eligible in canRepair and do the work in doRepair, where a null return means success.
 */
package com.ixsalia.repair;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.infrastructure.R;
import com.ixsalia.models.DbHelper;
import com.ixsalia.ui.ActivityRoot;
import com.ixsalia.ui.dialog.ConfirmDialog;
import com.ixsalia.ui.dialog.WaitingDialog;
import com.ixsalia.util.ActivityTracker;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public abstract class AbstractRepairHandler<E extends RepairInfo> {

	/**
	 * Message codes for the handler. ABORTED has no case there, so an aborted run only closes the
	 * dialogs and resets the repairing flag.
	 */
	private final int COMPLETE=1;
	private final int ABORTED=0;
	protected ActivityRoot activity;
	private E repairItem;
	private Dialog loadingDialog;
	private ConfirmDialog confirmDialog;
	private boolean repairing;
	/**
	 * Name of the most recently started repair thread. A thread that finds a different name here
	 * after doRepair returns drops its result.
	 */
	private String threadName;
	
	public AbstractRepairHandler(ActivityRoot activity, E repairItem){
		this.activity = activity;
		this.repairItem = repairItem;
		loadingDialog = new WaitingDialog(this.activity);
		repairing = false;
	}
	
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			loadingDialog.cancel();
			confirmDialog.cancel();
			repairing = false;
			switch(msg.what){
				case COMPLETE:
				{
					// Only for item id 119007, the repair flag stored through DbHelper is cleared
					// before the outcome is reported.
					if(msg.arg1 == 119007){
						DbHelper dbHelper = new DbHelper(RootApplication.getInstance());
						dbHelper.setRepairFlag(false);
						dbHelper.close();
					}
					if(msg.obj==null){
						//null means no error happened
						ActivityTracker.showToast(activity,R.string.pos_repair_self_repairing_suc);
						onRepairFinished(repairItem,true);
					}else{
						ActivityTracker.showMessageToast(activity, "" + msg.obj);
						onRepairFinished(repairItem,false);
					}
				}	
			}
		}
	};
	
	protected abstract boolean canRepair(E param);
	
	protected abstract void onRepairFinished(E param, boolean succ);
	
	protected abstract String doRepair(E param);
	
	public void confirmRepair() {
		if (confirmDialog == null) {
			// Built once on the first call and reused, so the title and message come from
			// repairItem as it was at that first call.
			confirmDialog = new ConfirmDialog(activity, 1, 
					new ConfirmDialog.ConfirmListener() {

				@Override
				public void onRightClick() {
					HashMap<String, String> m = new HashMap<String, String>();
					m.put("code", repairItem.id+"");
					MobclickAgent.onEvent(activity, "repair_code", m);

					// An item that canRepair rejects closes the dialog with no toast and no
					// callback.
					if (!canRepair(repairItem)) {
						confirmDialog.cancel();
						return;
					}

					// 已选候选修复项
					if (repairing) {
						// 已经在修复了
						ActivityTracker.showToast(activity,
								R.string.pos_repair_self_repairing_again);
						return;
					}
					repairing = true;
					loadingDialog.show();
					new Thread() {
						@Override
						public void run() {
							threadName = this.getName();
							String err = doRepair(repairItem);
							if (this.getName() != threadName) {
								return;
							}
							// If the activity is finishing, ABORTED is sent, which closes the
							// dialogs with no toast and no onRepairFinished call.
							if (activity.isFinishing()) {
								handler.sendEmptyMessage(ABORTED);
							} else {
								Message msg = new Message();
								msg.what = COMPLETE;
								msg.obj = err;
								msg.arg1 = repairItem.id;
								handler.sendMessage(msg);
							}
						}
					}.start();
				}

				@Override
				public void onConfirmClick() {
					confirmDialog.cancel();
				}

				@Override
				public void onAfterConfirm() {
					
				}
			}, false);
			confirmDialog.getCancelButton().setText(
					R.string.pos_repair_self_self);
			confirmDialog.setTitle(repairItem.title);
			confirmDialog.setMessage(repairItem.content);
		}
		confirmDialog.show();
	}
	
}

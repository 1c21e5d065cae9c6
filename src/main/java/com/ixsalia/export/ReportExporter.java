/*
 * Exports a report either to a USB storage path or to an e-mail address, using an options list and
 * a mail input popup. showExportOptions fills a two-row option list, with USB first and mail
 * second, and shows it. A click passes that row's "address" value to onExportTargetChosen, which
 * rescans USB, opens the mail popup or starts a USB export. exportReport asks the ExportSource to
 * write the file on a BackgroundTask and then mails or copies it, after which sendCallback closes
 * dialogs and toasts the message. The rows set through the setters are read only when the
 * background task runs.
 */
package com.ixsalia.export;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixsalia.util.DebugLog;
import com.ixsalia.basic.RootApplication;
import com.ixsalia.config.EditionConfig;
import com.ixsalia.infrastructure.R;
import com.ixsalia.models.ShopModel;
import com.ixsalia.ui.dialog.ListDialog;
import com.ixsalia.ui.dialog.PaddedListAdapter;
import com.ixsalia.ui.dialog.ChoiceDialog;
import com.ixsalia.ui.dialog.ChoiceDialog.ItemListener;
import com.ixsalia.ui.dialog.DialogHelper;
import com.ixsalia.ui.dialog.WaitingDialog;
import com.ixsalia.util.ActivityTracker;
import com.ixsalia.util.BackgroundTask;
import com.ixsalia.util.SettingsStore;
import com.ixsalia.util.HttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ReportExporter {
	Context context;
	ExportSource exportSource;
	/**
	 * Comes from RootApplication.getScanResultStore(), the same store the mail popup reads the
	 * last address from, so an address saved by sendMail is offered the next time the popup is
	 * built.
	 */
	SettingsStore addressStore;
	protected Dialog progressDialog;
	ArrayList<HashMap<String, String>> dataRows;
	ArrayList<HashMap<String, String>> summaryRows;
	/**
	 * Sentinel kept in the mail row's "address" value; onExportTargetChosen compares it by
	 * reference, while exportReport compares with equals.
	 */
	protected final String mailType = "mail";
	private ChoiceDialog domainPicker;
	private ListDialog optionsPopup;
	private PaddedListAdapter optionsAdapter;
	/**
	 * Row 0 is USB and row 1 is mail, each with "name", "state" and "address" keys;
	 * updateUsbOption relies on USB staying at index 0.
	 */
	private ArrayList<HashMap<String, String>> exportOptions;
	private PopupWindow mailPopup;
	private TextView addressView;
	private TextView domainView;
	private TextView errorView;
	/**
	 * Receives the code the background task sends; the task's message string arrives as result and
	 * is shown as a toast.
	 */
	BackgroundTask.ResultCallback<String> sendCallback = new BackgroundTask.ResultCallback<String>(){

		@Override
		public void onFailure(String result) {
			onSendFailure(result);
		}

		@Override
		public void onSuccess(String result) {
			onSendSuccess(result);
		}
		
		// Closes the domain picker only if the mail popup built it, then the waiting dialog and
		// the options list.
		public void onSendSuccess(String msg) {
			if(domainPicker != null)
				domainPicker.dismiss();
			progressDialog.dismiss();
			optionsPopup.cancel();
			// Concatenating with an empty string always produces a String to show, even when msg
			// is null.
			ActivityTracker.showToast(context,""+msg);
		};
		
		public void onSendFailure(String msg) {
			progressDialog.dismiss();
			ActivityTracker.showToast(context,""+msg);
		};
		
	};
	
	
	/**
	 * The waiting dialog is created here so the send handlers and callbacks can show and dismiss
	 * it without null checks.
	 */
	public ReportExporter(Context context, ExportSource exportSource) {
		this.context = context;
		this.addressStore = RootApplication.getScanResultStore();
		this.progressDialog = new WaitingDialog(this.context);
		this.exportSource = exportSource;
	}
	
	/**
	 * doInBackground reads this field when the task runs, so rows must be set before an export
	 * starts; an unset field reaches saveExport as null.
	 */
	public void setDataRows(ArrayList<HashMap<String, String>> dataRows) {
		this.dataRows = dataRows;
	}
	
	public void setSummaryRows(ArrayList<HashMap<String, String>> summaryRows) {
		this.summaryRows = summaryRows;
	}
    
    /**
     * Builds the option rows and the list dialog only on the first call; later calls reuse them,
     * refresh the USB row in place and redraw.
     */
    public void showExportOptions() {
    	if(exportOptions == null) {
    	exportOptions = new ArrayList<HashMap<String,String>>();
    	HashMap<String, String> option = new HashMap<String, String>();
    	option.put("name", context.getString(R.string.pos_report_export_to_u));
    	option.put("state", null);
    	option.put("address", null);
    	exportOptions.add(option);
    	option = new HashMap<String, String>();
    	option.put("name", context.getString(R.string.pos_report_export_to_mail));
    	option.put("state", null);
    	// Stores the mailType instance itself, which the reference comparison in
    	// onExportTargetChosen depends on.
    	option.put("address", mailType);
    	exportOptions.add(option);
    	}
    	// Rescans on every opening so the USB row's state and path match the storage attached
    	// right now.
    	updateUsbOption();
		if(optionsPopup == null) {
			// The adapter is bound to the same exportOptions maps, so in-place edits by
			// updateUsbOption appear after notifyDataSetChanged.
			optionsAdapter = new PaddedListAdapter(context, exportOptions, R.layout.pos_choose_item, new String[] { "name", "state"}, new int[] { R.id.spinner_text, R.id.spinner_right});
			// The cast requires the context passed to the constructor to be an Activity.
			optionsPopup = new ListDialog((Activity)context, false);
			optionsPopup.setAdapter(optionsAdapter);
			optionsPopup.getListView().setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					String type = exportOptions.get(position).get("address");
					onExportTargetChosen(type);
				}
				
			});
	    	optionsPopup.setTitle(R.string.pos_report_export_to);
	        DisplayMetrics dm = context.getResources().getDisplayMetrics();
	        // For example, a 1920-pixel-wide screen gives a 480-pixel list.
	        optionsPopup.setWidth(dm.widthPixels / 4);
		}
		optionsAdapter.notifyDataSetChanged();
		optionsPopup.show();
    }
    
    /**
     * Takes the first path from getUsbPaths; with none found, the address is set to null so a
     * later click on this row triggers the rescan branch.
     */
    private void updateUsbOption() {
    	HashMap<String, String> usbOption = exportOptions.get(0);
    	ArrayList<String> targets = ActivityTracker.getUsbPaths(context,true);
    	if(targets.isEmpty()) {
    		usbOption.put("state", context.getString(R.string.pos_report_export_to_u_no));
    		usbOption.put("address", null);
    	} else {
    		usbOption.put("state", context.getString(R.string.pos_report_export_to_u_has));
    		usbOption.put("address", targets.get(0));
    	}
    }
    
    private void onExportTargetChosen(String target) {
    	// no USB path was known when the list was built: scan again and retry with the first one found
    	if(target == null) {
    		if(!ActivityTracker.getUsbPaths(context,true).isEmpty()) {
    			updateUsbOption();
    			optionsAdapter.notifyDataSetChanged();
    			String usbTarget = exportOptions.get(0).get("address");
    			// Recursing only with a non-null path sends the call to the USB branch and stops
    			// it from looping when the second scan finds nothing.
    			if(usbTarget != null)
    				onExportTargetChosen(usbTarget);
    		}
    	}
		// the mail option stores the mailType instance itself, so a reference comparison is enough
		else if(target == mailType) {
			// The popup and its views are built once; later openings only clear the error and
			// reposition it.
			if(mailPopup == null) {
				View contentView = View.inflate(context, R.layout.pos_export_mail, null);
				addressView = (TextView) contentView.findViewById(R.id.address);
				domainView = (TextView) contentView.findViewById(R.id.domain);
				// the domain picker is only offered when neither edition flag is set
				boolean useDomain = (!EditionConfig.getInstance().isFixedMailEdition() && !EditionConfig.getInstance().isPlainMailEdition());
				if(useDomain) {
					// The resource flag is_ShowingIndustry chooses which domain list is offered.
					String[] domains = context.getResources().getStringArray(context.getResources().getBoolean(R.bool.is_ShowingIndustry)?R.array.pos_mail_address:R.array.pos_mail_address_foreign);
					// A saved address fills the address field from index 0 and the domain field
					// from index 1.
					String[] recentAddress = RootApplication.getScanResultStore().getLastMailAddress();
					// With nothing saved, the field starts empty with the first domain preselected
					// and the keyboard shown.
					if(recentAddress == null) {
						addressView.setText("");
						addressView.requestFocus();
						domainView.setText(domains[0]);
						ActivityTracker.showKeyboard(context,addressView);
					} else {
						addressView.setText(recentAddress[0]);
						domainView.setText(recentAddress[1]);
						contentView.requestFocus();
					}
					// Choosing an entry writes that domain into domainView, and the send handler
					// reads it from there.
					domainPicker = new ChoiceDialog<String>(context, domains, new ItemListener() {
						@Override
						public void onItemClick(int position) {
							domainView.setText(domains[position]);
						}

						@Override
						public void onConfirm(boolean result) {
							DialogHelper.bindListener(this, result);
						}
						
					});
					domainView.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							domainPicker.show();
						}
					});
				}
				else {
					// Without the picker the domain field is hidden and the send handler uses the
					// typed address on its own.
					domainView.setVisibility(View.GONE);
				}
				// Focusable is true so the address field can take typing; the background drawable
				// together with outside touchability lets a tap outside close the popup.
				mailPopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
				mailPopup.setBackgroundDrawable(new ColorDrawable());
				mailPopup.setOutsideTouchable(true);
		        errorView = (TextView) contentView.findViewById(R.id.tvError);
		        contentView.findViewById(R.id.send).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Checks run in order: an empty address, then no network, and only then
						// the export starts.
						String address = addressView.getText().toString().trim();
						String domain = useDomain?domainView.getText().toString():"";
						if(address.length() == 0) {
							errorView.setText(R.string.pos_report_export_mail_no_input);
						}
						else if(!HttpUtils.isNetworkAvailable(context)){
							errorView.setText(R.string.pos_report_export_mail_no_network);
							return;
						}
						else {
							errorView.setText(null);
							// Address and domain are joined with no separator, so the domain text
							// has to carry any "@" needed for the check in exportReport.
							exportReport(address + domain, mailType);
							// The waiting dialog is dismissed later by sendCallback on either
							// outcome.
							progressDialog.show();
						}
					}
		        	
		        });
		        // The cancel button only closes the popup and leaves the options list open.
		        contentView.findViewById(R.id.canal).setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						mailPopup.dismiss();
					}
		        	
		        });
			}
	        // Places the popup at the top-right corner of the options list's visible area on
	        // screen, so it opens beside the list.
	        Rect rect = new Rect();
	        View parent = optionsPopup.getContentView();
	        parent.getGlobalVisibleRect(rect);
	        int x = rect.right;
	        int y = rect.top;
	        errorView.setText(null);
	        mailPopup.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
		}
		else {
			// A USB path chosen earlier may be gone, so storage is rescanned; if none remains, the
			// row is refreshed and no export starts.
			ArrayList<String> targets = ActivityTracker.getUsbPaths(context,true);
			if(targets.isEmpty()) {
				updateUsbOption();
				optionsAdapter.notifyDataSetChanged();
				return;
			}
			// For USB both arguments are the path. exportReport treats a target equal to
			// mailType as mail.
			exportReport(target,target);
			progressDialog.show();
		}
	}
	
	/**
	 * Runs on a BackgroundTask: saves the report, checks that the file exists at getFilePath, then
	 * mails or copies it and sends a success or fail code with a message.
	 */
	private void exportReport(final String address,final String exportTarget) {
		DebugLog.log("GeneralExcelFile","GeneralExcelFile ");
		new BackgroundTask(sendCallback,"") {				
			@Override
			public void doInBackground(BackgroundTask task, String tag) {		
				int successCode;
				exportSource.saveExport(summaryRows,
						dataRows);
				File file = new File(exportSource.getFilePath());				
				if (file.exists()) {
					String msg = null;
					// A USB path only takes this branch if it equals the text of mailType.
					if(mailType.equals(exportTarget)) {
						int index = address.indexOf("@");
						// At least two characters must come before the "@": "ab@x" gives index 2
						// and is sent, "a@x" gives 1 and a missing "@" gives -1, and both fail.
						if(index > 1) {
							successCode =  sendMail(address,exportSource.getSubject(), new String []{exportSource.getFilePath()}, task);
							msg = successCode == task.successCode?
									context.getString(R.string.pos_report_export_mail_send_suc):context.getString(R.string.pos_report_export_mail_send_fail);
						} else {
							msg = context.getString(R.string.pos_report_export_mail_fail);
							successCode = task.failCode;
						}
					}
					else {
						// The USB copy always sends the success code, so sendCallback takes its
						// success path; only the message tells a failed copy apart.
						successCode = task.successCode;
						msg = copyToFolder(address, file);
					}
					task.result = msg;
					task.sendMessage(successCode);
				} else {
					// Without a file at the reported path, nothing is sent or copied.
					task.result = context.getString(R.string.pos_report_export_fail);
					task.sendMessage(task.failCode);
				}
			}

			
		}.execute();
	}
		
	/**
	 * Builds the body from a fixed string when is_ShowingIndustry is set, otherwise by formatting
	 * the shop area for the stored shop id into a template. It sends to the single address and
	 * returns the task's success or fail code.
	 */
	public int sendMail(String address, String theme, String[] filePath, BackgroundTask task) {
		String mailBody;
		if(context.getResources().getBoolean(R.bool.is_ShowingIndustry)) {
			mailBody = context.getString(R.string.pos_report_export_mail_default_body);
		}
		else {
			SettingsStore settingsStore = new SettingsStore(context);
			ShopModel shopAreaDB = null;
			try {
				shopAreaDB = new ShopModel(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
			String shopArea = shopAreaDB.getShopArea(settingsStore.getShopId());
			shopAreaDB.close();
			settingsStore.close();
			mailBody = String.format(context.getString(R.string.pos_report_export_mail_body), shopArea);
		}
		int successCode = ActivityTracker.sendMailWithAttachments(new String[]{address}, theme,mailBody,filePath)?task.successCode:task.failCode;
		// The address is saved whether or not the send succeeded.
		addressStore.saveLastMailAddress(address);
		return successCode;
	}
	
	/**
	 * Targets the named export folder under the USB root with the source file's name, for example
	 * "/mnt/usb" and "report.xls" give "/mnt/usb/<folder>/report.xls". It returns a message for
	 * the outcome rather than a flag.
	 */
	public String copyToFolder(String sourcePath, File sourceFile) {
		File targetFile = new File(sourcePath, context.getString(R.string.pos_report_export_foldername) + "/" + sourceFile.getName());
		return ActivityTracker.copyFile(sourceFile,targetFile)?context.getString(R.string.pos_report_export_u_suc):context.getString(R.string.pos_report_export_u_fail);
	}
	
}

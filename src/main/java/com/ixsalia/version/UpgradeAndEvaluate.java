/*
 * Runs a settings screen that shows the installed version's features with good and bad rating
 * buttons, lists the features of earlier versions, and takes the user through checking for,
 * downloading and installing a newer APK. A check runs on an RxJava io thread, decodes and parses
 * the server reply, saves the upgrade info through AppUpdateUtil and then posts a state code.
 * Every redraw of the upgrade area goes through viewStateHandler, whose codes (1 found, 2 up to
 * date, 3 downloading, 5 downloaded, 6 timeout) also rebind the single checkButton to the listener
 * for the next step. Download progress arrives by broadcast in DownloadProgressReceiver, and a
 * finished download is handed to downloadResultHandler, which starts the install. Fields such as
 * newVersion, newVersionDesc, apkSize and progress are shared by these paths and must be set
 * before the state that displays them is posted.
 */
package com.ixsalia.version;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsalia.encrypt.Encryptor;
import com.ixsalia.infrastructure.R;
import com.ixsalia.network.service.DownloadApkService;
import com.ixsalia.network.service.DownloadServiceHelper;
import com.ixsalia.pos.api.ServerUrls;
import com.ixsalia.ui.FeedbackDialog;
import com.ixsalia.ui.listview.ScalableListView;
import com.ixsalia.util.AppUpdateUtil;
import com.ixsalia.util.DebugLog;
import com.ixsalia.util.HttpUtil;
import com.ixsalia.util.HttpUtils;
import com.ixsalia.util.JsonParser;
import com.ixsalia.util.SettingsStore;
import com.ixsalia.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//升级与评价
public class UpgradeAndEvaluate extends Activity {
    private boolean debug = true;
    /**
     * Label of the version on offer. fetchVersionInfo writes it on a background thread, and
     * checkForUpdate and onResume restore it from AppUpdateUtil; the main-thread handlers read it
     * when they draw states 1, 3 and 5.
     */
    private String newVersion;
    private View backButton;
    private LinearLayout newVersionLayout;
    private Button checkButton;
    private LinearLayout searchNewVersionLayout;
	private TextView newVersionNameText;
	private LinearLayout historyVersionLayout;
	private LinearLayout currentVersionLayout;
	private TextView newVersionSizeText;
	private TextView clientVersionText;
	private String currentVersion;
	private ArrayList<HashMap<String, String>> currentVersionFeatures;
	private ScrollView scrollView;
	/**
	 * Makes showNewFeatures inflate and add the list header only once per activity instance, so
	 * the header keeps the version text from its first call.
	 */
	private boolean headerAdded = false;
	/**
	 * Last download percentage reported to this screen; a download click resets it to 0, so state
	 * 3 first shows "0%".
	 */
	int progress;
    String newVersionDesc;
	/**
	 * apkFileName and apkDir are set only in the upgrade branch of fetchVersionInfo, and apkDir
	 * holds the version string; downloadCheckHandler passes both as extras when it starts
	 * DownloadApkService.
	 */
	String apkFileName ;
	String apkDir ;
	String apkSize;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so progress broadcasts reach this
	 * screen only while it exists.
	 */
	DownloadProgressReceiver progressReceiver;
	private ScalableListView currentVersionList;
	private ScalableListView newVersionList;
	
	/*点击事件触发*/
	View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			UpgradeAndEvaluate.this.finish();
		}
	};
	/**
	 * Bound at startup and again by states 2 and 6, so after an up-to-date or timeout result the
	 * same button starts a fresh check.
	 */
	View.OnClickListener checkClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			checkForUpdate();	
		}
	};
	
	/**
	 * With no network, falls back to an APK that was downloaded earlier and rebuilds its label and
	 * description from AppUpdateUtil's stored data so that state 5 can show them; otherwise it
	 * shows only a toast. With a network, it swaps the button for the searching indicator and
	 * starts the background fetch, and the next viewStateHandler message hides that indicator.
	 */
	private void checkForUpdate() {
		if (!HttpUtils.isNetworkAvailable(UpgradeAndEvaluate.this)){//检测网络是否可用
			if(AppUpdateUtil.isApkDownloaded(UpgradeAndEvaluate.this)){
		    	// Concatenating "" turns whatever getDownloadedVersion returns into a String.
		    	newVersion=AppUpdateUtil.getDownloadedVersion(UpgradeAndEvaluate.this)+"";
		    	newVersionDesc = AppUpdateUtil.getUpgradeDesc(UpgradeAndEvaluate.this,AppUpdateUtil.getDownloadedVersionNumber(UpgradeAndEvaluate.this)+"");
				showDownloadedState();
			}else{
			   Toast.makeText(UpgradeAndEvaluate.this, 
				getString(R.string.pos_upgrade_network_err),1000).show();
			}
		}else{
			checkButton.setVisibility(View.GONE);
			searchNewVersionLayout.setVisibility(View.VISIBLE);
			fetchVersionInfo();
		}
	}
	
	/**
	 * These helpers post a message instead of touching views, so fetchVersionInfo can call them
	 * from its io thread; viewStateHandler was built during activity construction on the main
	 * thread and handles messages there.
	 */
	private void showDownloadedState() {
		Message msg = new Message();
		msg.what = 5;//已下载
		viewStateHandler.sendMessage(msg);
	}
	private void showNewVersionState() {
		Message msg = new Message();
		msg.what = 1;//发现新版本
		viewStateHandler.sendMessage(msg);
		
	}
	
	View.OnClickListener downloadClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Sends the tap to Umeng analytics before the network check, so it is recorded even
			// when offline.
			MobclickAgent.onEvent(UpgradeAndEvaluate.this, "update_app", "in_setting");
			if (!HttpUtils.isNetworkAvailable(UpgradeAndEvaluate.this))//检测网络是否可用
			Toast.makeText(UpgradeAndEvaluate.this, R.string.pos_upgrade_network_err, 1000).show();
			else
			{
				// If DownloadApkService is not running, the helper is closed and a storage check
				// starts; its answer goes to downloadCheckHandler, which is what starts the
				// service. If the service is already running, only a CloseDownloadService
				// broadcast with bCloseService false is sent, and no new service is started.
				if(!AppUpdateUtil.isServiceRunning(UpgradeAndEvaluate.this, "com.ixsalia.network.service.DownloadApkService")){
					DebugLog.print("服务已经停止了");
					DownloadServiceHelper.close();
					AppUpdateUtil.startDownloadCheck(UpgradeAndEvaluate.this,downloadCheckHandler);
				}else{
					//关闭服务
	            	Intent interntent = new Intent();
	            	interntent.setAction("android.intent.action.CloseDownloadService");
	            	interntent.putExtra("bCloseService", false);
	                
	                sendBroadcast(interntent);
                
				}
				// The screen moves to the downloading state at once, before the storage check
				// answers, and shows 0% until the receiver reports progress.
				progress = 0;
				Message msg = new Message();
				msg.what = 3;//下载中
				viewStateHandler.sendMessage(msg);
			}
		}
	};
	
	
	
	View.OnClickListener cancelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Broadcasts CloseDownloadService with bCloseService true, then returns the screen to
			// state 1 so the download button is offered again; the next download click resets
			// progress.
			Intent interntent = new Intent();
			interntent.setAction("android.intent.action.CloseDownloadService");
			interntent.putExtra("bCloseService", true);
	        
	        sendBroadcast(interntent);
			
			Message msg = new Message();
			msg.what = 1;
			viewStateHandler.sendMessage(msg);
		}
	};
	
	
	
	View.OnClickListener installClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			AppUpdateUtil.installApk(UpgradeAndEvaluate.this);
		}
	};
	
	/**
	 * Takes the storage check's answer as a String in msg.obj. "1" starts DownloadApkService with
	 * the file name and directory from the last fetch, "2" reports too little SD card space, and
	 * "0" does nothing. The download click has already posted state 3, so a "0" or "2" answer
	 * leaves the downloading layout on screen.
	 */
	Handler downloadCheckHandler = new Handler(){
    	@Override
    	public void handleMessage(Message msg){
    		super.handleMessage(msg);
    		String ret = (String) msg.obj;
    		DebugLog.log("_Sync", " BackUp result is " + ret);

    		if(ret.equals("1"))
    		{
    		    	//启动后台服务
    				Intent intent = new Intent(UpgradeAndEvaluate.this, DownloadApkService.class);
    				intent.putExtra("sApkFileName", apkFileName);
    				intent.putExtra("sApkDir", apkDir);
    				intent.putExtra("bCloseService", false);
    				
    				startService(intent);
    		  }
    		else if (ret.equals("0"))
    		{
    		 }
    		else if (ret.equals("2")) // 内存不足
    		{
    			 Toast.makeText(UpgradeAndEvaluate.this, 
    					 getString(R.string.pos_upgrade_sdcard_size_lack) , 1000).show();
    		 }   		
    	}
    };
    
    /**
     * Runs on the main thread after fetchVersionInfo has saved the upgrade info.
     * AppUpdateUtil.needsDownload decides from newVersion whether the APK still has to be fetched,
     * giving state 1 with a toast, or is already on disk, giving state 5.
     */
    Handler upgradeHandler=new Handler(){
	        public void handleMessage(Message msg) {
	            HashMap<String,Object> hmVersion=(HashMap)msg.obj;
	            if(AppUpdateUtil.needsDownload(UpgradeAndEvaluate.this, newVersion)){
	                Toast.makeText(getBaseContext(), 
	                		UpgradeAndEvaluate.this.getString(
	                				R.string.pos_find_new_version_please_download), 1000)
	                		.show();
	                
	                showNewVersionState();
	            }else{
	            	showDownloadedState();
	            }
	        }
	  };
    

    /**
     * The single place where the upgrade area is redrawn. Each case sets the name text, the size
     * text, the button label and the button's listener together, so the button always does what
     * its label says; a code with no case only hides the searching indicator.
     */
    Handler viewStateHandler = new Handler(){
    	@Override
    	public void handleMessage(Message msg){
				// Hidden for every code, which ends the searching phase that checkForUpdate
				// started.
				searchNewVersionLayout.setVisibility(View.GONE);
				
    		  switch (msg.what) {
				case 1://发现新版本
					newVersionNameText.setText(getString(R.string.pos_find_new_version) + ":V" + newVersion);
					newVersionNameText.setTextColor(getResources().getColor(R.color.red_text));
					// apkSize comes from sApkFileSize and is filled only by the upgrade branch of
					// fetchVersionInfo.
					newVersionSizeText.setText("("+getString(R.string.pos_size)+":"+ apkSize+")");
					newVersionSizeText.setVisibility(View.VISIBLE);
					
					checkButton.setVisibility(View.VISIBLE);
                    checkButton.setOnClickListener(downloadClickListener);
                    checkButton.setText(getString(R.string.mainmenu_synchronize_download));
                    
                    newVersionLayout.setBackgroundResource(R.drawable.selector_min_rounded_rectangle_top);
                    // setPadding takes raw pixels, so these values do not scale with screen
                    // density.
                    newVersionLayout.setPadding(24, 0, 24, 0);
                    newVersionList.setVisibility(View.VISIBLE);
                    
                    showNewFeatures(newVersionDesc ,newVersion);
					break;
				// States 2 and 6 differ only in their toast text. Both reset the button to a fresh
				// check and hide the new-version list and size.
				case 2://当前版本号已经是最高
					newVersionNameText.setText(
							getString(R.string.pos_upgrade_no_new_version));
					newVersionNameText.setTextColor(
							getResources().getColor(R.color.black));
					checkButton.setVisibility(View.VISIBLE);
                    checkButton.setOnClickListener(checkClickListener);
                    checkButton.setText(R.string.pos_upgrade_check);
                    newVersionList.setVisibility(View.GONE);
                    newVersionSizeText.setVisibility(View.GONE);
                    
                    Toast.makeText(getBaseContext(), 
                    		getString(R.string.pos_up_tp_date), 1000).show();
					break;
				case 3://下载中
					//设置正在下载布局
                    newVersionNameText.setText(getString(R.string.pos_find_new_version) + ":V" + newVersion);
                    newVersionNameText.setTextColor(getResources().getColor(R.color.red_text));
                    // Shows the current progress once. While the download runs, later percentages
                    // are written straight to this TextView by DownloadProgressReceiver, not
                    // through this handler.
                    newVersionSizeText.setText("("+getString(R.string.pos_downloading) + progress + "%)");
                    newVersionSizeText.setVisibility(View.VISIBLE);
                    
                    checkButton.setVisibility(View.VISIBLE);
                    checkButton.setOnClickListener(cancelClickListener);
                    checkButton.setText(getString(R.string.auth_cancelButton));

                    newVersionList.setVisibility(View.VISIBLE);
                    
                    newVersionLayout.setBackgroundResource(R.drawable.selector_min_rounded_rectangle_top);
                    newVersionLayout.setPadding(24, 0, 24, 0);
                    
                    showNewFeatures(newVersionDesc,newVersion);
					break;
				// State 5 binds the button to install. downloadResultHandler also posts it,
				// whatever the download result was.
				case 5://已经下载
					//设置已下载布局
                    newVersionNameText.setText(getString(R.string.pos_find_new_version) + ":V" + newVersion);
                    newVersionNameText.setTextColor(getResources().getColor(R.color.red_text));
                    newVersionSizeText.setText("(" + getString(R.string.pos_downloaded) + ")");
                    newVersionSizeText.setVisibility(View.VISIBLE);
                    
                    checkButton.setVisibility(View.VISIBLE);
                    checkButton.setOnClickListener(installClickListener);
                    checkButton.setText(getString(R.string.pos_upgrade_check_install));

                    newVersionList.setVisibility(View.VISIBLE);
                    
                    newVersionLayout.setBackgroundResource(R.drawable.selector_min_rounded_rectangle_top);
                    newVersionLayout.setPadding(24, 0, 24, 0);
                    showNewFeatures(newVersionDesc,newVersion);
					break;
				case 6://超时
					newVersionNameText.setText(
							getString(R.string.pos_upgrade_no_new_version));
					newVersionNameText.setTextColor(
							getResources().getColor(R.color.black));
					checkButton.setVisibility(View.VISIBLE);
                    checkButton.setOnClickListener(checkClickListener);
                    checkButton.setText(R.string.pos_upgrade_check);
                    newVersionList.setVisibility(View.GONE);
                    newVersionSizeText.setVisibility(View.GONE);
                    
                    Toast.makeText(getBaseContext(), 
                    		getString(R.string.pos_request_time), 1000).show();
					break;				
				default:
					break;
				}
    		  super.handleMessage(msg);
    	}
   };
   
   /**
    * Posts state 5 before it looks at the result, so the ready-to-install layout appears for any
    * result. For "1" it clears the stored download flag and launches the installer; any other
    * value gives a failure toast. In this file only DownloadProgressReceiver sends to it, always
    * with "1" at 100%.
    */
   Handler downloadResultHandler = new Handler(){
    	@Override
    	public void handleMessage(Message msg){
    		super.handleMessage(msg);		
    		
    		String mRet = (String)msg.obj;
    		DebugLog.print("mRet="+mRet);
    		Message msgShowDownLoad = new Message();
 	    	msgShowDownLoad.what = 5;//已下载
 	    	viewStateHandler.sendMessage(msgShowDownLoad);

    		
    		if ("1".equals(mRet))
    		{
    			SettingsStore settings = new SettingsStore(UpgradeAndEvaluate.this);
    			settings.setDownloadFlag(false );
    		    settings.close();    
    		    
    		    
    		    
		        AppUpdateUtil.installApk(UpgradeAndEvaluate.this); // 安装升级包
    		}
    		else
    		{
    			Toast.makeText(UpgradeAndEvaluate.this, 
    				getString(R.string.pos_package_download_failed), 1000).show();
    		}
    		
    	}
    };

   /**
    * For what == 2, msg.obj is read as a JSON string. Only when bIsSuccess is exactly "TRUE" are
    * the returned description and feedback type saved through SettingsStore; other codes are
    * ignored.
    */
   Handler feedbackHandler = new Handler(){
    	@Override
    	public void handleMessage(Message msg){
    		switch (msg.what) {
				case 2:
					HashMap<String, Object> hmFeedbackResult = JsonParser.parse(String.valueOf(msg.obj));
					if ("TRUE".equals((String) hmFeedbackResult.get("bIsSuccess"))) {
						new SettingsStore(UpgradeAndEvaluate.this).saveFeedback(
								(String) hmFeedbackResult.get("sUpgradeDescOfFeedback"),
								(String) hmFeedbackResult.get("sFeedbackType"));
					}
					break;
				default:
					break;
			}
    		super.handleMessage(msg);
    	}
    };
   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView and setFeatureInt after it, or
		// the custom title bar from ui_titlebar is not applied.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.pos_upgrade_and_evaluate);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.ui_titlebar);
		// initViews must run first, because bindListeners and loadVersionInfo use the view fields
		// it fills.
		initViews();
		bindListeners();//初始化监听器
		loadVersionInfo();//加载版本信息
		
		//开启下载进度监听广播
		progressReceiver = new DownloadProgressReceiver();
		IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach DownloadProgressReceiver.
        filter.addAction("android.intent.action.DOWNLOAD_RECEIVER");
        registerReceiver(progressReceiver, filter);
    }
    
    /**
     * Brings the screen back in line with the download service each time it comes to the front,
     * including right after onCreate. If the service has stopped, the helper is closed and the
     * idle check button is shown. If it is still running, the version and description being
     * downloaded are reloaded and state 3 is posted with the last progress this instance received.
     */
    @Override
    protected void onResume() {
    	if(!AppUpdateUtil.isServiceRunning(UpgradeAndEvaluate.this, "com.ixsalia.network.service.DownloadApkService")){
			DownloadServiceHelper.close();
			searchNewVersionLayout.setVisibility(View.GONE);
			checkButton.setVisibility(View.VISIBLE);
		}else{
			newVersionDesc = AppUpdateUtil.getUpgradeDesc(UpgradeAndEvaluate.this,AppUpdateUtil.getDownloadingVersion(UpgradeAndEvaluate.this));
	    	newVersion = AppUpdateUtil.getDownloadedVersion(UpgradeAndEvaluate.this)+"";
	    	Message msgResume = new Message();
	    	msgResume.what = 3;//下载中
	    	viewStateHandler.sendMessage(msgResume);
		}
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		/*在Activity关闭时如果网络不可用，则通知关闭下载服务*/
		DebugLog.log("Activity", "Activity关闭了");
		// The service is told to close only when the network is down; with a network the download
		// goes on after the screen closes. This broadcast carries no bCloseService extra.
		if (!HttpUtils.isNetworkAvailable(UpgradeAndEvaluate.this)){
			Intent interntent = new Intent();
			interntent.setAction("android.intent.action.CloseDownloadService");        
	        sendBroadcast(interntent);
		}
		if(progressReceiver != null){
			unregisterReceiver(progressReceiver);
		}			
		super.onDestroy();
	}
    
    /**
     * Looks up every view the handlers use. The title bar views can be found only because onCreate
     * installed the custom title layout first.
     */
    private void initViews(){
    	backButton = findViewById(R.id.ui_titlebar_back_btn);
    	backButton.setOnClickListener(backClickListener);
    	
    	Button helpButton = (Button)findViewById(R.id.ui_titlebar_help_btn);
    	helpButton.setVisibility(View.GONE);
    	
    	TextView titleTextView = (TextView)findViewById(R.id.ui_titlebar_txt);
    	titleTextView.setText(getString(R.string.pos_upgrade_and_evaluate));
    	
    	checkButton = (Button)findViewById(R.id.btnCheck);
    	searchNewVersionLayout = (LinearLayout)findViewById(R.id.llSearchNewVersion);
    	historyVersionLayout = (LinearLayout)findViewById(R.id.llHistoryVersion);
    	currentVersionList = (ScalableListView)findViewById(R.id.lvCurrentVersion);
    	scrollView = (ScrollView)findViewById(R.id.scrollView);
    	scrollView.smoothScrollTo(0, 0);//滚动到开始位置

    	
    	newVersionNameText = (TextView)findViewById(R.id.tvNewVersionName);	
    	currentVersionLayout = (LinearLayout)findViewById(R.id.llCurrentVersion);	   
    	newVersionSizeText = (TextView)findViewById(R.id.tvNewVersionSize);
    	
    	clientVersionText = (TextView)findViewById(R.id.tvClientVersionName);
    	
    	newVersionList = (ScalableListView)findViewById(R.id.lvNewVersion);
    	
    	newVersionLayout = (LinearLayout)findViewById(R.id.ll_new_version);
    }
    
    private void bindListeners() {
    	checkButton.setOnClickListener(checkClickListener);
	}
    
    
    /**
     * Fills the two static sections once, at creation. The current version's features come from
     * SettingsStore as a list of maps with a "feature" key and an optional "evaluate" key, and
     * FeatureAdapter draws them with rating buttons. If the version or its stored features are
     * missing, the whole current-version block is hidden.
     */
    private void loadVersionInfo() {
    	//当前版本
    	currentVersion = AppUpdateUtil.getCurrentVersion(this);
    	if(currentVersion != null){
    		clientVersionText.setText("V"+currentVersion + getString(R.string.pos_upgrade_new_feature) );
    		SettingsStore settings = new SettingsStore(this);
    		currentVersionFeatures = (ArrayList<HashMap<String, String>>) settings.getVersionFeatures(currentVersion);
    		if(currentVersionFeatures != null&&!"null".equals(currentVersionFeatures)){    			
    			DebugLog.print("currentVersionList="+currentVersionFeatures);
	    		FeatureAdapter currentVersionListAdapter = new FeatureAdapter(this, currentVersionFeatures);
	    		currentVersionList.setAdapter(currentVersionListAdapter);
    		}else{
    			//版本缓存中没有记录
    			currentVersionLayout.setVisibility(View.GONE);
    		}
    	}else{
    		//版本缓存中没有记录
    		currentVersionLayout.setVisibility(View.GONE);
    	}
    	//历史版本
    	ArrayList<HashMap<String,String>> hmVersionInfo=AppUpdateUtil.getHistoryVersions(this);
    	// Each history entry gets its own inflated block, labelled "V" plus its "version" value.
    	// Its "feature" text is split on newlines, so "Faster sync\nNew report" becomes two rows.
    	// Blocks appear in the order AppUpdateUtil returns them, and a null list leaves the
    	// history area empty.
    	if(hmVersionInfo!=null){
            for (int i = 0; i < hmVersionInfo.size(); i++) {
            	HashMap<String,String> hmTemp=hmVersionInfo.get(i);
            	LinearLayout historyLayout = (LinearLayout)LayoutInflater.from(UpgradeAndEvaluate.this)
        				.inflate(R.layout.pos_upgrade_history_version, null);
            	//历史版本名称
                TextView historyVersionTextView=(TextView)historyLayout.findViewById(R.id.tvNewVersionName);
                historyVersionTextView.setText("V"+hmTemp.get("version")+getString(R.string.pos_upgrade_new_feature));
                //历史版本新功能
                ScalableListView historyListView=(ScalableListView)historyLayout.findViewById(R.id.lvHistoryVersion);
                DebugLog.print("hmVersionInfo="+hmTemp.get("feature"));
                String[] hsCurrentVersionFec=hmTemp.get("feature").split("\n");
                ArrayAdapter<String> adapter=new ArrayAdapter<String>(
                		UpgradeAndEvaluate.this, R.layout.pos_upgrade_new_function_list_item,
                		R.id.tvNewFunction, hsCurrentVersionFec);
                historyListView.setAdapter(adapter);
                
                historyVersionLayout.addView(historyLayout);
			}
        }
	}
    
    private void fetchVersionInfo() {    	
    	// Runs the request on RxJava's io scheduler, so nothing in this block touches views; every
    	// outcome is posted to viewStateHandler or upgradeHandler.
    	io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> {
                    HashMap<String,Object> br=new HashMap<String,Object>();
                    // Returns the raw reply, which is decoded further below.
                    String result = HttpUtil.request(ServerUrls.url, UpgradeAndEvaluate.this, 11, null, null);
                    // A null or empty reply is treated as "no newer version" (state 2).
                    if(result!=null&&!"".equals(result)){
                        // "-1" counts as a timeout (state 6), unless an APK downloaded earlier can
                        // be shown instead, the same fallback checkForUpdate uses when offline.
                        if("-1".equals(result)) {
                        	if(AppUpdateUtil.isApkDownloaded(UpgradeAndEvaluate.this)){
                        		newVersion=AppUpdateUtil.getDownloadedVersion(UpgradeAndEvaluate.this)+"";
                        		newVersionDesc = AppUpdateUtil.getUpgradeDesc(UpgradeAndEvaluate.this,AppUpdateUtil.getDownloadedVersionNumber(UpgradeAndEvaluate.this)+"");
                        		showDownloadedState();
                        		return;
                        	}
                        	
                        	Message msg = new Message();
                        	msg.what = 6;//超时
                            viewStateHandler.sendMessage(msg);
							return;
                        }
                        System.out.println("result=" + result);
                        // The reply is decoded with Encryptor before JSON parsing; if it cannot be
                        // parsed, the result is state 2.
                        result = Encryptor.decode(result);
                        System.out.println("result=" + result);
                        HashMap<String,Object> hmUpgradeResult=JsonParser.parse(result);
                        if(hmUpgradeResult==null){
                        	Message msg = new Message();
                        	msg.what = 2;//较新版本
                            viewStateHandler.sendMessage(msg);
                            return;
                        }
                        // String.valueOf turns a missing flag into "null", which matches neither
                        // branch below, and then no state message is posted.
                        String bIsUpgradeNeeded =String.valueOf(hmUpgradeResult.get("bIsUpgradeNeeded"));

                        SettingsStore settings = new SettingsStore(UpgradeAndEvaluate.this);
                        // After normalizing with StringUtils.trimTrailingZeros, this label is used
                        // for display, as the download directory and as the key for
                        // AppUpdateUtil's checks; the FALSE branch keeps it too, so state 5 shows
                        // the server's fVersion.
                        newVersion = String.valueOf(hmUpgradeResult.get("fVersion"));
                        newVersion=StringUtils.trimTrailingZeros(newVersion);
                        
                        if("TRUE".equals(bIsUpgradeNeeded)) {
                        	HashMap<String, Object> hmClientSettings = JsonParser.parse(String.valueOf(hmUpgradeResult.get("sClientSettingsInJson")));
                            String bIsAlertInPopUp = (String)hmClientSettings.get("bIsAlertInPopUp");
                            apkSize = String.valueOf(hmUpgradeResult.get("sApkFileSize"));
                            apkFileName = AppUpdateUtil.getApkFileName(hmUpgradeResult);
                            apkDir =newVersion;
                            newVersionDesc = (String)hmUpgradeResult
                            		.get("sUpgradeDesc");

                            // The three saving steps run in order: version directory, upgrade info
                            // (the decoded reply tagged "NO"), then version stats. The first
                            // failure still offers the new version through state 1, but skips the
                            // upgrade flag and upgradeHandler.
                            if(!AppUpdateUtil.prepareVersionDir(UpgradeAndEvaluate.this, newVersion)){
                                showNewVersionState();
                                return;
                            }
                            if(!AppUpdateUtil.saveUpgradeInfo(UpgradeAndEvaluate.this, newVersion, result, "NO")){
                                showNewVersionState();
                                return;
                            }

                            if(!AppUpdateUtil.saveVersionStats(UpgradeAndEvaluate.this, newVersion)){
                                showNewVersionState();
                                return;
                            }

                            // Reached only after all three steps succeeded.
                            settings.setUpgradeFlag(true);

                            Message msglogonForUp = new Message();
                            msglogonForUp.obj = hmUpgradeResult;
                            // upgradeHandler then chooses between state 1 and state 5; the parsed
                            // reply travels in msg.obj.
                            upgradeHandler.sendMessage(msglogonForUp);
                        } else if("FALSE".equals(bIsUpgradeNeeded)) {
                        	
                        	// The server reports nothing newer, but an APK downloaded earlier
                        	// still wins and state 5 is shown.
                        	if(AppUpdateUtil.isApkDownloaded(UpgradeAndEvaluate.this)){
                        		showDownloadedState();
                        	}else{
                        		Message msg = new Message();
                        	 	msg.what = 2;//较新版本
                        	 	viewStateHandler.sendMessage(msg);
                        	}
                        }
                        settings.close();
                    }
                    else
                    {
                    	Message msg = new Message();
                    	msg.what = 2;//较新版本
                        viewStateHandler.sendMessage(msg);

                    }
                    
                
            });
	}
    /**
     * 显示新功能布局
     * @param newVersionDesc 新功能描述
     * @param version 版本号
     */
    private void showNewFeatures(String newVersionDesc, String version) {
    	// The header text comes from the first call's version; later calls with another version
    	// leave it unchanged.
    	if(!headerAdded){
    		LinearLayout headLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.pos_upgrade_listview_head, null);
        	TextView tvNewVersionName = (TextView)headLayout.findViewById(R.id.tvNewVersionName);
        	tvNewVersionName.setText("V"+ version + getString(R.string.pos_upgrade_new_feature) );
        	if(newVersionList != null){
        		newVersionList.addHeaderView(headLayout);
        	}
        	headerAdded = true;
    	}
    	
    	// A null description keeps the list's current adapter. Otherwise each newline-separated
    	// line becomes one row, and the new adapter replaces the old one.
    	if(newVersionDesc != null){
    		String[] hsCurrentVersionFec=newVersionDesc.split("\n");
            ArrayAdapter<String> adapter= new ArrayAdapter<String>(
            		UpgradeAndEvaluate.this, R.layout.pos_upgrade_new_function_list_item,
            		R.id.tvNewFunction, hsCurrentVersionFec);
            if(newVersionList != null){
            	newVersionList.setAdapter(adapter);
            }
    	}
	}
    
  //列表适配器
	class FeatureAdapter extends BaseAdapter{
            
		private Context context;
		/**
		 * The same list instance as currentVersionFeatures. Rating clicks write the "evaluate" key
		 * into it and save the whole list back, so what is stored matches what the screen shows.
		 */
		private List<HashMap<String, String>> featureList;
		
		public FeatureAdapter(Context context, ArrayList<HashMap<String, String>> currentVersionListImp) {
			super();
			this.context = context;
			this.featureList = currentVersionListImp;
		}

		@Override
		public int getCount() {
			return featureList.size();
		}

		@Override
		public Object getItem(int position) {
			return featureList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused, so the listeners
			// made below always belong to this call's position.
			View layout = LayoutInflater
					.from(context).inflate(
							R.layout.pos_upgrade_new_function_list_item, null);
			TextView tvFeature = (TextView)layout.findViewById(R.id.tvNewFunction);
			final Button goodButton = (Button)layout.findViewById(R.id.btnGood);
			final Button badButton = (Button)layout.findViewById(R.id.btnBad);
			
			goodButton.setVisibility(View.VISIBLE);
			badButton.setVisibility(View.VISIBLE);
			
			//设置评价;
			
			badButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Marks the bad button as chosen and the good one as available again, records
					// "BAD" for the row and saves the list under the version
					// SettingsStore.getVersion returns. It then opens FeedbackDialog with the row
					// position and the list so the user can give a reason; no evaluation is
					// submitted directly here.
					badButton.setText(R.string.pos_upgrade_ever_bad_evaluate);
					badButton.setTextColor(getResources().getColor(R.color.member_list_item_min));
					
					goodButton.setText(R.string.pos_upgrade_good_evaluate);
					goodButton.setTextColor(getResources().getColor(R.color.black));
					
					//失效评价按钮
					badButton.setClickable(false);
					goodButton.setClickable(true);
					featureList.get(position).put("evaluate", "BAD");
					SettingsStore settings = new SettingsStore(UpgradeAndEvaluate.this);
					settings.saveVersionFeatures(settings.getVersion(), featureList);
					settings.close();
					//弹出反馈对话框，获取评价内容
    				new FeedbackDialog(UpgradeAndEvaluate.this, R.style.pos_dialog, 
    						R.layout.pos_feedback_dialog, position, featureList, "BAD").show();
				}
			});
			
			goodButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Mirrors the bad path, but records "GOOD" and submits the evaluation right
					// away through AppUpdateUtil, with the feature text and the default
					// good-evaluation string as content, and opens no dialog.
					badButton.setText(R.string.pos_upgrade_bad_evaluate);
					badButton.setTextColor(getResources().getColor(R.color.black));
					
					goodButton.setText(R.string.pos_upgrade_ever_good_evaluate);
					goodButton.setTextColor(getResources().getColor(R.color.member_list_item_min));
					
					//失效评价按钮
					goodButton.setClickable(false);
					badButton.setClickable(true);
					featureList.get(position).put("evaluate", "GOOD");
					SettingsStore settings = new SettingsStore(UpgradeAndEvaluate.this);
					settings.saveVersionFeatures(settings.getVersion(), featureList);
					settings.close();
					AppUpdateUtil.submitEvaluation(UpgradeAndEvaluate.this, null, 
							featureList.get(position).get("feature"), "GOOD", 
							getString(R.string.pos_upgrade_good_evaluate));
				}
			});
			
			
			// Restores the saved rating when the row is redrawn, with the same look the click
			// handlers give. A row with no "evaluate" value keeps both buttons as the layout
			// defines them.
			tvFeature.setText(featureList.get(position).get("feature"));
			String evaluate = featureList.get(position).get("evaluate");
			if("GOOD".equals(evaluate)){
				
				badButton.setText(R.string.pos_upgrade_bad_evaluate);
				badButton.setTextColor(getResources().getColor(R.color.black));
				
				goodButton.setText(R.string.pos_upgrade_ever_good_evaluate);
				goodButton.setTextColor(getResources().getColor(R.color.member_list_item_min));
				
				//失效评价按钮
				goodButton.setClickable(false);
				badButton.setClickable(true);
				
			}else if("BAD".equals(evaluate)){
				
				badButton.setText(R.string.pos_upgrade_ever_bad_evaluate);
				badButton.setTextColor(getResources().getColor(R.color.member_list_item_min));
				
				goodButton.setText(R.string.pos_upgrade_good_evaluate);
				goodButton.setTextColor(getResources().getColor(R.color.black));
				
				//失效评价按钮
				goodButton.setClickable(true);
				badButton.setClickable(false);
			}
			return layout;
		}		
	}
	
	private class DownloadProgressReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Reads "progress" from the extras, and Bundle.getInt gives 0 when the key is missing.
			// Reaching 100 counts as completion and is sent to downloadResultHandler with "1";
			// below 100 only the size text changes. That write is direct, because a receiver
			// registered with registerReceiver runs on the main thread. The progress field is kept
			// so that state 3 can redraw the same percentage after onResume.
			Bundle bundle = intent.getExtras();
	        progress = bundle.getInt("progress");
			DebugLog.print("Activity中的进度" + progress + "%");
			boolean isDownloadOver = bundle.getBoolean("sDownloadStatus");
			if(progress == 100){
				Message msgShowDownLoad = new Message();
	    		msgShowDownLoad.obj = "1";
	    		downloadResultHandler.sendMessage(msgShowDownLoad);
			}else{
				newVersionSizeText.setText("(" + getString(R.string.pos_downloading) + progress + "%)");
			}
		}		
		
	}
}

/*
 * Drives a settings screen that checks the server for a newer app build, downloads it through a
 * background service and installs it. The same screen lists the current version's features for
 * good or bad rating and shows the feature notes of past versions. A check click runs
 * checkUpgradeFromServer on an RxJava io thread, which fills the shared fields latestVersion,
 * upgradeDesc, apkFileSize, apkFileName and apkDir and then posts a "what" code to statusHandler;
 * its cases (1 new version, 2 up to date, 3 downloading, 5 downloaded, 6 no reply) rebuild the
 * version panel and rebind checkButton to the listener for the next step. Download progress
 * arrives as broadcasts at ProgressReceiver, and at 100 percent installHandler switches to the
 * downloaded state and opens the installer.
 */
package com.ixsalia.version.view;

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
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsalia.encrypt.Encryptor;
import com.ixsalia.infrastructure.R;
import com.ixsalia.network.service.DownloadApkService;
import com.ixsalia.network.service.DownloadServiceHelper;
import com.ixsalia.pos.api.ServerUrls;
import com.ixsalia.ui.ActivityRoot;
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

/**
 * Subclasses only supply the layout through getLayoutId; that layout must contain every id looked
 * up in initViews and loadVersionHistory, or findViewById returns null and the following casts or
 * setters throw.
 */
public abstract class LegacyUpgradeAndEvaluate extends ActivityRoot
{
    private ScrollView scrollView;
    /**
     * Shows the feature lines of the newer version; its single header is added by showFeatureList
     * and guarded by headerAdded.
     */
    private ScalableListView newVersionListView;
    private boolean debug = true;
    /**
     * 版本升级说明列表头是否已被添加过一次
     */
    private boolean headerAdded = false;

    /**
     * One button serves every step: statusHandler rebinds its click listener and text to check,
     * download, cancel or install, so what it does is always set by the last status code posted.
     */
    private Button checkButton;
    private LinearLayout newVersionLayout;
    private LinearLayout searchLayout;
    private TextView newVersionNameText;
    private TextView newVersionSizeText;
    private View backButton;
    private String currentVersion;
    /**
     * Stored rows for the installed version, each a map with a "feature" text and an optional
     * "evaluate" of GOOD or BAD, rendered by EvaluateAdapter.
     */
    private ArrayList<HashMap<String, String>> currentVersionList;

    /**
     * Version text shown after "V" in the panel; written by the io thread in
     * checkUpgradeFromServer, by onCheckClick and by onResume, each time before the status message
     * that reads it is posted.
     */
    private String latestVersion;
    /**
     * Filled from the server reply: apkFileSize is shown as-is in state 1, upgradeDesc holds
     * newline-separated feature lines, and apkFileName and apkDir are passed to DownloadApkService
     * once the SD card check passes; apkDir equals the trimmed latestVersion.
     */
    String apkFileSize;
    String upgradeDesc;
    String apkFileName;
    String apkDir;
    /**
     * Last download percent from ProgressReceiver; reset to 0 when a download starts so state 3
     * first shows 0%.
     */
    int progress;

    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    ProgressReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView or Android throws; the custom
        // title layout is applied after the content so the titlebar ids are present when initViews
        // runs.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(getLayoutId());
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.ui_titlebar);

        // Views are found first because bindListeners and loadVersionHistory use them.
        initViews();
        bindListeners();
        loadVersionHistory();

        // Registered after the views exist because onReceive writes into newVersionSizeText.
        receiver = new ProgressReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.DOWNLOAD_RECEIVER");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onResume()
    {
        // Restores the panel when the screen returns: with no running download service the helper
        // state is closed and the plain check button shown; otherwise the version being downloaded
        // and its notes are reloaded and state 3 is shown with the last known progress.
        if (!AppUpdateUtil.isServiceRunning(this, "com.ixsalia.network.service.DownloadApkService"))
        { // 下载服务未在运行
            DownloadServiceHelper.close();
            searchLayout.setVisibility(View.GONE);
            checkButton.setVisibility(View.VISIBLE);
        } else
        {
            upgradeDesc = AppUpdateUtil.getUpgradeDesc(this, AppUpdateUtil.getDownloadingVersion(this));
            latestVersion = "" + AppUpdateUtil.getDownloadingVersion(this);
            Message msg = new Message();
            msg.what = 3;
            statusHandler.sendMessage(msg);
        }
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        DebugLog.log("Activity", "Activity关闭了");
        // The close broadcast is sent only when offline at close; while online the download
        // service keeps running after the screen is gone, and onResume picks it up again on
        // return.
        if (!HttpUtils.isNetworkAvailable(this)) // 当前已经断网了
        { // 关闭下载服务
            Intent intent = new Intent();
            intent.setAction("android.intent.action.CloseDownloadService");
            sendBroadcast(intent);
        }
        // Unregistered before super.onDestroy so no later progress broadcast reaches views of a
        // destroyed screen.
        if (receiver != null)
            this.unregisterReceiver(receiver);// 取消注册的广播
        super.onDestroy();
    }

    private void initViews()
    {
        backButton = findViewById(R.id.ui_titlebar_back_btn);
        backButton.setOnClickListener(backClickListener);
        ((Button) findViewById(R.id.ui_titlebar_help_btn)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.ui_titlebar_txt)).setText(getString(R.string.pos_upgrade_and_evaluate));

        checkButton = (Button) findViewById(R.id.btnCheck);
        searchLayout = (LinearLayout) findViewById(R.id.llSearchNewVersion);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        scrollView.smoothScrollTo(0, 0); // 滚动到顶部
        newVersionNameText = (TextView) findViewById(R.id.tvNewVersionName);
        newVersionSizeText = (TextView) findViewById(R.id.tvNewVersionSize);
        newVersionListView = (ScalableListView) findViewById(R.id.lvNewVersion);
        newVersionLayout = (LinearLayout) findViewById(R.id.ll_new_version);
    }

    private void bindListeners()
    {
        checkButton.setOnClickListener(checkClickListener);
    }

    /**
     * Fills the two static sections once at creation: the current version's rateable features from
     * SettingsStore, and one inflated block per history version. For example a "feature" value
     * "Faster sync\nNew report" under version "2.1" gives a block titled "V2.1" plus the
     * new-feature string, with two rows.
     */
    private void loadVersionHistory()
    {
        // 最新版本升级说明
        currentVersion = AppUpdateUtil.getCurrentVersion(this);
        if (currentVersion != null)
        {
            SettingsStore settingsStore = new SettingsStore(this);
            currentVersionList = (ArrayList<HashMap<String, String>>) settingsStore.getFeatureEvaluations(currentVersion);
            if (currentVersionList != null && !"null".equals(currentVersionList))
            {
                DebugLog.print("currentVersionList=" + currentVersionList);
                ((ListView) findViewById(R.id.lvCurrentVersion)).setAdapter(new EvaluateAdapter(this, currentVersionList));
            }
        }

        // 历史版本
        ArrayList<HashMap<String, String>> historyVersionList = AppUpdateUtil.getHistoryVersions(this);

        if (historyVersionList != null)
        {
            LinearLayout historyLayout = (LinearLayout) findViewById(R.id.llHistoryVersion);
            // History entries are drawn in list order and an empty list adds nothing; each entry
            // needs a "feature" key because split is called on it directly.
            for (int i = 0; i < historyVersionList.size(); i++)
            {
                HashMap<String, String> hmVersionInfo = historyVersionList.get(i);

                // Inflated with a null parent, so the item root's layout params are not resolved
                // against a parent; the block is attached by addView below.
                LinearLayout historyView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pos_upgrade_history_version, null);
                TextView newVersionName = (TextView) historyView.findViewById(R.id.tvNewVersionName);
                newVersionName.setText("V" + hmVersionInfo.get("version") + getString(R.string.pos_upgrade_new_feature));

                DebugLog.print("hmVersionInfo=" + hmVersionInfo.get("feature"));
                String upgradeDescs[] = hmVersionInfo.get("feature").split("\n");

                ScalableListView historyFeatureListView = (ScalableListView) historyView.findViewById(R.id.lvHistoryVersion);
                ArrayAdapter<String> switchAdapter = new ArrayAdapter<String>(this, R.layout.pos_upgrade_new_function_list_item, R.id.tvNewFunction,
                        upgradeDescs);
                historyFeatureListView.setAdapter(switchAdapter);
                historyLayout.addView(historyView);
            }
        }
    }

    View.OnClickListener backClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            finish();
        }
    };

    /**
     * 检测更新按钮
     */
    View.OnClickListener checkClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            onCheckClick();
        }
    };

    /**
     * Offline, a package downloaded earlier is still offered through state 5 with its stored
     * notes, otherwise a network error toast shows; online, the button gives way to the search
     * indicator, which stays until statusHandler's next message hides it.
     */
    private void onCheckClick()
    {
        if (!HttpUtils.isNetworkAvailable(this))
        { // 网络连接失败时，若已下载安装包则显示已下载
            if (AppUpdateUtil.hasDownloadedApk(this))
            {
                latestVersion = "" + AppUpdateUtil.getDownloadedVersionName(this);
                upgradeDesc = AppUpdateUtil.getUpgradeDesc(this, AppUpdateUtil.getDownloadedVersionCode(this) + "");
                showDownloaded();
            } else
            {
                Toast.makeText(this, getString(R.string.pos_upgrade_network_err), Toast.LENGTH_SHORT).show();
            }
        } else
        {
            checkButton.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            checkUpgradeFromServer();
        }
    }

    /**
     * 点击“下载”按钮
     */
    View.OnClickListener downloadClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // The analytics event is logged on every click, before the network check.
            MobclickAgent.onEvent(LegacyUpgradeAndEvaluate.this, "update_app", "in_setting");
            if (!HttpUtils.isNetworkAvailable(LegacyUpgradeAndEvaluate.this))// 无网络时不开启后台服务
            {
                Toast.makeText(LegacyUpgradeAndEvaluate.this, R.string.pos_upgrade_network_err, Toast.LENGTH_SHORT).show();
                return;
            }

            // With no running service, helper state is cleared and the SD card check runs, its
            // answer arriving on downloadStartHandler, which starts the service; with a running
            // service, a CloseDownloadService broadcast with bCloseService false tells it to carry
            // on rather than stop.
            if (!AppUpdateUtil.isServiceRunning(LegacyUpgradeAndEvaluate.this, "com.ixsalia.network.service.DownloadApkService"))
            { // 没有服务，就启动服务
                DebugLog.print("服务已经停止了");
                DownloadServiceHelper.close();
                AppUpdateUtil.checkSdCard(LegacyUpgradeAndEvaluate.this, downloadStartHandler);
            } else
            { // 服务还在，就继续下载
                Intent intent = new Intent();
                intent.setAction("android.intent.action.CloseDownloadService");
                intent.putExtra("bCloseService", false);
                sendBroadcast(intent);
            }

            // The panel switches to state 3 at 0% straight away, before the service has reported
            // any progress.
            progress = 0;
            Message msg = new Message();
            msg.what = 3;
            statusHandler.sendMessage(msg);
        }
    };

    /**
     * 点击“取消下载”按钮
     */
    View.OnClickListener cancelClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // bCloseService true asks the service to stop; the panel returns to state 1, so
            // Download can be pressed again with the fields kept from the last check.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.CloseDownloadService");
            intent.putExtra("bCloseService", true);
            sendBroadcast(intent);

            Message msg = new Message();
            msg.what = 1;
            statusHandler.sendMessage(msg);
        }
    };

    /**
     * 点击“安装”按钮
     */
    View.OnClickListener installClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            AppUpdateUtil.installApk(LegacyUpgradeAndEvaluate.this); // 跳转到安装界面
        }
    };

    /**
     * 根据SD卡检查结果启动下载后台服务
     */
    Handler downloadStartHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // obj is the SD card check result as a string; only "1" starts DownloadApkService,
            // passing apkFileName and apkDir from the last server check, and "0" shows nothing.
            String resultStr = (String) msg.obj;
            DebugLog.log("_Sync", " BackUp result is " + resultStr);
            if (resultStr.equals("1"))
            {

                Intent service = new Intent(LegacyUpgradeAndEvaluate.this, DownloadApkService.class);
                Bundle b = new Bundle();
                b.putString("sApkFileName", apkFileName);
                b.putString("sApkDir", apkDir);
                b.putBoolean("bCloseService", false);
                service.putExtras(b);
                startService(service);
            } else if (resultStr.equals("0"))
            {
                // 未插入SD卡
            } else if (resultStr.equals("2"))
            {
                // SD卡剩余空间不足
                Toast.makeText(LegacyUpgradeAndEvaluate.this, getString(R.string.pos_upgrade_sdcard_size_lack), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 执行检测更新的后台handler
     */
    Handler upgradeCheckHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // The decision uses latestVersion, set by the io thread before this message, rather
            // than the map in msg.obj: while needsDownload reports the package is still needed,
            // state 1 is shown with a toast, otherwise state 5 offers install.
            HashMap<String, Object> hmResult = (HashMap<String, Object>) msg.obj;
            if (AppUpdateUtil.needsDownload(LegacyUpgradeAndEvaluate.this, latestVersion))
            {
                Toast.makeText(getBaseContext(), getString(R.string.pos_find_new_version_please_download), Toast.LENGTH_SHORT).show();
                showNewVersionFound();
            } else
            {
                showDownloaded();
            }
        }
    };

    /**
     * 处理界面更新状态
     */
    Handler statusHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Every code, failures included, first hides the search indicator, so any reply ends
            // the searching look.
            searchLayout.setVisibility(View.GONE);
            switch (msg.what)
            {
                case 1: // 发现新版本
                    newVersionNameText.setText(getString(R.string.pos_find_new_version) + ":V" + latestVersion);
                    newVersionNameText.setTextColor(getResources().getColor(R.color.red_text));

                    newVersionSizeText.setText("(" + getString(R.string.pos_size) + ":" + apkFileSize + ")");
                    newVersionSizeText.setVisibility(View.VISIBLE);

                    checkButton.setVisibility(View.VISIBLE);
                    // In state 1 the button downloads; state 3 binds cancel, state 5 binds
                    // install, and states 2 and 6 restore the check listener.
                    checkButton.setOnClickListener(downloadClickListener);
                    checkButton.setText(getString(R.string.mainmenu_synchronize_download));

                    newVersionLayout.setBackgroundResource(R.drawable.selector_min_rounded_rectangle_top);
                    // setPadding takes raw pixels, so these 24 left and right insets are not
                    // scaled by screen density.
                    newVersionLayout.setPadding(24, 0, 24, 0);
                    newVersionListView.setVisibility(View.VISIBLE);

                    // The header title keeps the version passed on the first call; later calls
                    // replace only the feature rows.
                    showFeatureList(upgradeDesc, latestVersion);

                    break;
                case 2: // 已经是最新版本
                    newVersionNameText.setText(getString(R.string.pos_upgrade_no_new_version));
                    newVersionNameText.setTextColor(getResources().getColor(R.color.black));

                    checkButton.setVisibility(View.VISIBLE);
                    checkButton.setOnClickListener(checkClickListener);
                    checkButton.setText(R.string.pos_upgrade_check);

                    newVersionListView.setVisibility(View.GONE);
                    newVersionSizeText.setVisibility(View.GONE);
                    Toast.makeText(getBaseContext(), getString(R.string.pos_up_tp_date), Toast.LENGTH_SHORT).show();
                    break;
                case 3: // 正在下载
                    newVersionNameText.setText(getString(R.string.pos_find_new_version) + ":V" + latestVersion);
                    newVersionNameText.setTextColor(getResources().getColor(R.color.red_text));

                    newVersionSizeText.setText("(" + getString(R.string.pos_downloading) + progress + "%)");
                    newVersionSizeText.setVisibility(View.VISIBLE);

                    checkButton.setVisibility(View.VISIBLE);
                    checkButton.setOnClickListener(cancelClickListener);
                    checkButton.setText(getString(R.string.auth_cancelButton));

                    newVersionListView.setVisibility(View.VISIBLE);
                    newVersionLayout.setBackgroundResource(R.drawable.selector_min_rounded_rectangle_top);
                    newVersionLayout.setPadding(24, 0, 24, 0);

                    showFeatureList(upgradeDesc, latestVersion);

                    break;
                // Downloaded: same title and rows as state 3, but the size line reads the
                // downloaded string and the button opens the installer.
                case 5:
                    newVersionNameText.setText(getString(R.string.pos_find_new_version) + ":V" + latestVersion);
                    newVersionNameText.setTextColor(getResources().getColor(R.color.red_text));

                    newVersionSizeText.setText("(" + getString(R.string.pos_downloaded) + ")");
                    newVersionSizeText.setVisibility(View.VISIBLE);

                    checkButton.setVisibility(View.VISIBLE);
                    checkButton.setOnClickListener(installClickListener);
                    checkButton.setText(getString(R.string.pos_upgrade_check_install));

                    newVersionListView.setVisibility(View.VISIBLE);
                    newVersionLayout.setBackgroundResource(R.drawable.selector_min_rounded_rectangle_top);
                    newVersionLayout.setPadding(24, 0, 24, 0);

                    showFeatureList(upgradeDesc, latestVersion);

                    break;

                // Posted for an empty reply, or for "-1" when no package is on disk; it shows the
                // same text as state 2 but with the timeout toast.
                case 6: // 请求超时
                    newVersionNameText.setText(getString(R.string.pos_upgrade_no_new_version));
                    newVersionNameText.setTextColor(getResources().getColor(R.color.black));

                    checkButton.setVisibility(View.VISIBLE);
                    checkButton.setOnClickListener(checkClickListener);
                    checkButton.setText(R.string.pos_upgrade_check);

                    newVersionListView.setVisibility(View.GONE);
                    newVersionSizeText.setVisibility(View.GONE);

                    Toast.makeText(
                            getBaseContext(),
                            getString(R.string.pos_request_time),
                            Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 下载完成后的handler
     */
    Handler installHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // State 5 is posted whatever the result; for "1" the need-download flag is cleared
            // before the installer opens, any other value only shows the failure toast.
            String mRet = (String) msg.obj;
            DebugLog.print("mRet=" + mRet);

            Message message = new Message();
            message.what = 5;
            statusHandler.sendMessage(message);

            if ("1".equals(mRet))
            {
                // 下载完成，打开安装界面
                SettingsStore settingsStore = new SettingsStore(LegacyUpgradeAndEvaluate.this);
                settingsStore.setNeedDownload(false);
                settingsStore.close();
                AppUpdateUtil.installApk(LegacyUpgradeAndEvaluate.this);
            } else
            {
                Toast.makeText(LegacyUpgradeAndEvaluate.this, getString(R.string.pos_package_download_failed), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 服务器评价反馈操作
     */
    Handler feedbackHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Only code 2 is handled: obj is a JSON reply whose bIsSuccess of "TRUE" stores the
            // feedback description and type through SettingsStore.
            switch (msg.what)
            {
                case 2: // 请求确认
                    String result = String.valueOf(msg.obj);
                    HashMap<String, Object> hmResult = JsonParser.parse(result);
                    if ("TRUE".equals(hmResult.get("bIsSuccess")))
                    {
                        SettingsStore settingsStore = new SettingsStore(LegacyUpgradeAndEvaluate.this);
                        settingsStore.saveFeedback((String) hmResult.get("sUpgradeDescOfFeedback"), (String) hmResult.get("sFeedbackType"));
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /*
     * 显示发现新版本
     */
    private void showNewVersionFound()
    {
        // Posting instead of touching views keeps the update on the main thread, where these
        // handlers were created as fields, since this helper is also called from the io thread in
        // checkUpgradeFromServer.
        Message message = new Message();
        message.what = 1;
        statusHandler.sendMessage(message);
    }

    /**
     * 显示新版本已下载
     */
    private void showDownloaded()
    {
        Message message = new Message();
        message.what = 5;
        statusHandler.sendMessage(message);
    }

    /**
     * 向服务器检查更新
     */
    private void checkUpgradeFromServer()
    {
        // Outcomes of the server call: a null or empty reply gives state 6; "-1" gives state 5 if
        // a package is already downloaded, else 6; a decoded reply that fails to parse gives state
        // 2; otherwise bIsUpgradeNeeded picks one of the branches below. Views are reached only
        // through statusHandler or upgradeCheckHandler because this runs on an io thread.
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(() ->
        {
            HashMap<String, Object> hmLogin = new HashMap<>();
            String result = HttpUtil.request(ServerUrls.url, LegacyUpgradeAndEvaluate.this, 11, null, null);

            if (result == null || "".equals(result))
            {
                Message msgRequestTimeOver = new Message();
                msgRequestTimeOver.what = 6;
                statusHandler.sendMessage(msgRequestTimeOver);
                return;
            }
            if ("-1".equals(result))
            {
                if (AppUpdateUtil.hasDownloadedApk(LegacyUpgradeAndEvaluate.this))
                {
                    latestVersion = "" + AppUpdateUtil.getDownloadedVersionName(LegacyUpgradeAndEvaluate.this);
                    upgradeDesc = AppUpdateUtil.getUpgradeDesc(LegacyUpgradeAndEvaluate.this, "" + AppUpdateUtil.getDownloadedVersionCode(LegacyUpgradeAndEvaluate.this));
                    showDownloaded();
                    return;
                }

                Message msgNoNewVersion = new Message();
                msgNoNewVersion.what = 6;
                statusHandler.sendMessage(msgNoNewVersion);
                return;
            }
            System.out.println("result=" + result);
            // The reply is decoded before JSON parsing, and the decoded text, not the raw reply,
            // is what saveDownloadInfo stores later.
            String decryptResult = Encryptor.decode(result); // 经过解密后的服务器回传信息
            System.out.println("result=" + decryptResult);

            hmLogin = JsonParser.parse(decryptResult);
            if (hmLogin == null)
            { // 解析不成功
                Message msgFail = new Message();
                msgFail.what = 2;
                statusHandler.sendMessage(msgFail);
                return;
            }

            String bIsUpgradeNeeded = String.valueOf(hmLogin.get("bIsUpgradeNeeded")); // 是否需要升级
            SettingsStore settingsStore = new SettingsStore(LegacyUpgradeAndEvaluate.this);

            latestVersion = String.valueOf(hmLogin.get("fVersion"));// 最新版本号

            // The trimmed string is used for display, for storage and as the download directory
            // name.
            latestVersion = StringUtils.trimTrailingZeros(latestVersion);

            // The server's size, file name and notes go into fields, then three saves run in
            // order; if any returns false, state 1 is shown at once and the later saves, the
            // bubble flag and the needsDownload check are skipped. Only when all succeed does
            // upgradeCheckHandler choose between state 1 and 5.
            if ("TRUE".equals(bIsUpgradeNeeded))
            {
                String bIsAlertInPopUp = (String) JsonParser
                        .parse(String.valueOf(hmLogin.get("sClientSettingsInJson")))
                        .get("bIsAlertInPopUp");// 升级版本时提供软件更新提示;TRUE或FALSE

                apkFileSize = String.valueOf(hmLogin.get("sApkFileSize"));// 安装包大小
                apkFileName = AppUpdateUtil.getApkFileName(hmLogin); // 文件保存的名称
                apkDir = latestVersion;
                upgradeDesc = (String) hmLogin.get("sUpgradeDesc");// 版本升级说明

                if (!AppUpdateUtil.saveLatestVersion(this, latestVersion))
                {
                    // 保存最新版本
                    showNewVersionFound();
                    return;
                }

                if (!AppUpdateUtil.saveDownloadInfo(LegacyUpgradeAndEvaluate.this, latestVersion, decryptResult, "NO"))
                {
                    // 保存下载网址及文件大小;undownloadFlag设为"NO"表示还未下载
                    showNewVersionFound();
                    return;
                }

                if (!AppUpdateUtil.saveUpgradeVersion(LegacyUpgradeAndEvaluate.this, latestVersion))
                {
                    // 保存要升级的版本号
                    showNewVersionFound();
                    return;
                }
                // 设置显示新版本升级气泡
                settingsStore.setShowUpgradeBubble(true);

                Message msg1 = new Message();
                msg1.obj = hmLogin;
                upgradeCheckHandler.sendMessage(msg1);

            } else if ("FALSE".equals(bIsUpgradeNeeded))
            {
                // 已经下载了，就不用询问是否下载

                if (AppUpdateUtil.hasDownloadedApk(LegacyUpgradeAndEvaluate.this))
                {
                    showDownloaded();
                } else
                {
                    Message msgNoNewVersion = new Message();
                    msgNoNewVersion.what = 2;
                    statusHandler.sendMessage(msgNoNewVersion);
                }
            }
            settingsStore.close();
        });
    }

    /*
     * 显示功能更新列表
     */
    private void showFeatureList(String upgradeDesc, String newVersion)
    {
        // addHeaderView would stack another header on each status change, so it runs once and
        // keeps the first version title; it also lands before the first setAdapter call, which
        // ListView on older Android versions requires.
        if (!headerAdded)
        {
            LinearLayout header = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pos_upgrade_listview_head, null);
            TextView newVersionName = (TextView) header.findViewById(R.id.tvNewVersionName);
            newVersionName.setText("V" + newVersion + getString(R.string.pos_upgrade_new_feature));
            if (newVersionListView != null)
                newVersionListView.addHeaderView(header);
            headerAdded = true;
        }

        // A null description keeps the current rows; otherwise each newline-separated line becomes
        // one row in a fresh adapter.
        if (upgradeDesc != null)
        {
            String upgradeDescs[] = upgradeDesc.split("\n");
            ArrayAdapter<String> switchAdapter = new ArrayAdapter<String>(this, R.layout.pos_upgrade_new_function_list_item, R.id.tvNewFunction,
                    upgradeDescs);
            if (newVersionListView != null)
                newVersionListView.setAdapter(switchAdapter);
        }
    }

    /**
     * 界面布局资源ID
     */
    public abstract int getLayoutId();

    /**
     * 接收下载进度广播
     */
    private class ProgressReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            Bundle bundle = intent.getExtras();
            // A missing "progress" key reads as 0 through Bundle.getInt's default.
            progress = bundle.getInt("progress");
            Boolean sIsDownload = bundle.getBoolean("sDownloadStatus");
            DebugLog.print("Activity中的进度" + progress + "%");
            // Only exactly 100 hands "1" to installHandler; any other value rewrites the size
            // line, for example 42 shows the downloading string followed by 42% in parentheses.
            if (progress == 100)
            {
                Message message = new Message();
                message.obj = "1";
                installHandler.sendMessage(message);
            } else
            {
                newVersionSizeText.setText("(" + getString(R.string.pos_downloading) + progress + "%)");
            }
        }
    }

    /**
     * Binds one row per current-version feature with Good and Bad buttons; the choice is written
     * into the row's map under "evaluate" and the whole list saved, so getView rebuilds the button
     * state from data whenever a row is redrawn.
     */
    class EvaluateAdapter extends BaseAdapter
    {
        private List<HashMap<String, String>> dataList;
        private Context context;

        public EvaluateAdapter(Context context, ArrayList<HashMap<String, String>> dataList)
        {
            this.context = context;
            this.dataList = dataList;
        }

        @Override
        public int getCount()
        {
            return dataList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new row is inflated on every call, so listeners and button states come only from
            // this position's map.
            View view = LayoutInflater.from(context).inflate(R.layout.pos_upgrade_new_function_list_item, null);
            final TextView feature = (TextView) view.findViewById(R.id.tvNewFunction);
            final Button goodButton = (Button) view.findViewById(R.id.btnGood);
            final Button badButton = (Button) view.findViewById(R.id.btnBad);
            goodButton.setVisibility(View.VISIBLE);
            badButton.setVisibility(View.VISIBLE);
            /**
             * 评为不太好
             */
            badButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    badButton.setText(R.string.pos_upgrade_ever_bad_evaluate);
                    badButton.setTextColor(getResources().getColor(R.color.member_list_item_min));

                    goodButton.setText(R.string.pos_upgrade_good_evaluate);
                    goodButton.setTextColor(getResources().getColor(R.color.black));

                    badButton.setClickable(false);
                    goodButton.setClickable(true);
                    dataList.get(position).put("evaluate", "BAD"); // 防止刷新时给还原
                    SettingsStore settingsStore = new SettingsStore(LegacyUpgradeAndEvaluate.this);
                    // The full list is saved under SettingsStore's version after each click so a
                    // later visit reloads the rating; the Bad choice then opens FeedbackDialog
                    // with the row position, the list and "BAD".
                    settingsStore.saveFeatureEvaluations(settingsStore.getVersion(), dataList);
                    settingsStore.close();
                    new FeedbackDialog(LegacyUpgradeAndEvaluate.this, R.style.pos_dialog, R.layout.pos_feedback_dialog, position, dataList, "BAD").show();

                }
            });
            /**
             * 评为很不错
             */
            goodButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    badButton.setText(R.string.pos_upgrade_bad_evaluate);
                    badButton.setTextColor(getResources().getColor(R.color.black));

                    goodButton.setText(R.string.pos_upgrade_ever_good_evaluate);
                    goodButton.setTextColor(getResources().getColor(R.color.member_list_item_min));

                    goodButton.setClickable(false);
                    badButton.setClickable(true);
                    dataList.get(position).put("evaluate", "GOOD"); // 防止刷新时给还原
                    SettingsStore settingsStore = new SettingsStore(LegacyUpgradeAndEvaluate.this);
                    settingsStore.saveFeatureEvaluations(settingsStore.getVersion(), dataList);
                    settingsStore.close();

                    // The Good choice sends feedback straight away with the feature text and the
                    // good-rating string, with no dialog.
                    AppUpdateUtil.sendFeedback(LegacyUpgradeAndEvaluate.this, null, dataList.get(position).get("feature"), "GOOD",
                            getString(R.string.pos_upgrade_good_evaluate));
                }
            });
            feature.setText(dataList.get(position).get("feature"));
            // With no "evaluate" value both buttons stay as the layout defines them.
            String evaluate = dataList.get(position).get("evaluate");
            if ("GOOD".equals(evaluate))
            {
                badButton.setText(R.string.pos_upgrade_bad_evaluate);
                badButton.setTextColor(getResources().getColor(R.color.black));

                goodButton.setText(R.string.pos_upgrade_ever_good_evaluate);
                goodButton.setTextColor(getResources().getColor(R.color.member_list_item_min));

                goodButton.setClickable(false);
                badButton.setClickable(true);
            } else if ("BAD".equals(evaluate))
            {
                badButton.setText(R.string.pos_upgrade_ever_bad_evaluate);
                badButton.setTextColor(getResources().getColor(R.color.member_list_item_min));

                goodButton.setText(R.string.pos_upgrade_good_evaluate);
                goodButton.setTextColor(getResources().getColor(R.color.black));

                goodButton.setClickable(true);
                badButton.setClickable(false);
            }
            return view;
        }
    }
}

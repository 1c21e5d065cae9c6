/*
 * Wraps a WebView, inflated from a layout together with an error panel and message text, and
 * drives it through its own WebViewClient. Each constructor stores the context, registers a
 * connectivity broadcast receiver and inflates the view, so the error panel can be shown or hidden
 * as the network comes and goes. Navigation goes through loadPage, which hides the panel and may
 * show a waiting dialog that onPageFinished cancels. An optional outer WebViewClient is consulted
 * from inside those callbacks rather than installed on the WebView, and onDestroy is what
 * unregisters the receiver.
 */
package com.ixsalia.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.dialog.WaitingDialog;
import com.ixsalia.util.DebugLog;
import com.ixsalia.util.HttpUtils;

public class PosWebViewLinearLayout extends LinearLayout {

    /**
     * Created lazily by getWaitingDialog and null until first needed, which is why dismissDialog
     * and showDialog check it before use.
     */
    private WaitingDialog waitingDialog = null;
    /**
     * Read only by loadPage and onPageFinished; showDialog, which reload uses, ignores it.
     */
    private boolean showDialogEnabled = true;
    private Context context;
    protected WebView webView;

    private ConnectivityReceiver connectivityReceiver;
    /**
     * Outer client set through setWebViewClient; it is never attached to the WebView, is only
     * called from the internal client, and may stay null.
     */
    private WebViewClient webViewClient;

    private TextView errorText;
    LinearLayout networkErrorLayout;

    public PosWebViewLinearLayout(Context context) {
        super(context);
        // The context must be stored before registering, since both the receiver registration and
        // the inflation use it.
        this.context = context;
        registerConnectivityReceiver();

    }

    public PosWebViewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        registerConnectivityReceiver();

    }

    private WaitingDialog getWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(context);
            waitingDialog.setCancelable(true);
        }
        return waitingDialog;
    }

    public void dismissDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    /**
     * 判断当前页面是否还存活
     */
    private boolean isActivityAlive() {
        // A context that is not an Activity makes the cast throw, so the result stays false and
        // the WebView client callbacks then return early.
        boolean isAlive = false;
        try {
            isAlive = !((Activity) context).isFinishing();
        } catch (Exception e) {

        }
        return isAlive;
    }

    public void showDialog() {
        // Returns early so an already visible dialog is not shown twice; the showDialogEnabled
        // flag is not checked here.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            return;
        }
        if (isActivityAlive()) {
            getWaitingDialog().show();
        }
    }

    public void setShowDialog(boolean state) {
        showDialogEnabled = state;
    }

    private void registerConnectivityReceiver() {
        // Guarded so only one receiver gets registered, while the inflation below runs on every
        // call.
        if (connectivityReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            connectivityReceiver = new ConnectivityReceiver();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(connectivityReceiver, intentFilter);
        }
        // Inflation lives here, so each constructor builds the view through this call.
        initView();
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    public void onDestroy() {
        if (connectivityReceiver != null) {
            // Unregisters with the same context that registered the receiver.
            context.unregisterReceiver(connectivityReceiver);
        }
        dismissDialog();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without a parent and then added as this layout's child in initView.
        View wv = inflater.inflate(R.layout.webview_10800,
                null);

        networkErrorLayout = (LinearLayout) wv.findViewById(R.id.show_network);
        webView = (WebView) wv.findViewById(R.id.wv);
        errorText = (TextView) wv.findViewById(R.id.syncError);

        setupWebView();
        addView(wv);
    }

    @SuppressLint({"JavascriptInterface", "NewApi"})
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The universal-access setter exists only from API 17, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        // 长按webView中无用
        webView.setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
        webView.setWebChromeClient(wvcc);

        webView.setWebViewClient(new WebViewClient() {

            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {

                super.onReceivedSslError(view, handler, error);
                // Only hides the error panel; the base call decides how the SSL error itself is
                // handled.
                if (!isActivityAlive()) {
                    return;
                }
                networkErrorLayout.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                if (!isActivityAlive()) {
                    return;
                }

                DebugLog.log("webViewError", errorCode + description
                        + failingUrl);

                if (webViewClient != null) {
                    webViewClient.onReceivedError(view, errorCode, description, failingUrl);
                }

                // Code -1 is WebViewClient.ERROR_UNKNOWN and shows no panel; any other code, for
                // example -6, shows the panel with that code and the description.
                if (errorCode != -1) {
                    showError("错误代码：" + errorCode + ",错误描述：" + description + " 请刷新或联系客服。");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isActivityAlive()) {
                    return;
                }

                if (showDialogEnabled) {
                    // Any exception from cancelling is ignored so the outer client below is still
                    // notified.
                    try {
                        getWaitingDialog().cancel();
                    } catch (Exception e) {
                    }
                }

                if (webViewClient != null) {
                    webViewClient.onPageFinished(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true while the Activity is finishing drops the navigation entirely.
                if (!isActivityAlive()) {
                    return true;
                }

                // The outer client gets the first say; if it handles the URL nothing else happens.
                if (webViewClient != null && webViewClient.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }

                // Phone links open the dialer with the number filled in instead of loading in the
                // page; a failure to start it is only logged.
                if (url.startsWith("tel:")) {
                    Intent intent;
                    try {
                        intent = new Intent(Intent.ACTION_DIAL, Uri
                                .parse(url));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Every other URL goes through loadPage so the error panel is hidden and the
                    // dialog shown, and returning true below stops the WebView from also loading
                    // it itself.
                    loadPage(url);
                }
                return true;
            }

        });
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                // Downloads are handed to whatever app handles a VIEW intent for the URL; with no
                // such app the exception is caught and logged.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showError(String errorMessage) {
        errorText.setText(errorMessage);
        // Keeps the page visible while the panel shows the given message.
        webView.setVisibility(View.VISIBLE);
        networkErrorLayout.setVisibility(View.VISIBLE);
    }

    public void loadPage(String url) {
        // Clears any earlier error before navigating so an old message does not remain shown.
        networkErrorLayout.setVisibility(GONE);
        webView.setVisibility(VISIBLE);
        DebugLog.log("webview", "跳转" + url);
        DebugLog.log("webview", showDialogEnabled);
        if (showDialogEnabled) {
            try {
                getWaitingDialog().show();
            } catch (Exception e) {
            }
        }
        webView.loadUrl(url);
    }

    /**
     * 检查网络可用性
     */
    private boolean checkNetwork() {
        // Called on each connectivity broadcast; the receiver ignores the returned value.
        boolean bool = HttpUtils.isNetworkAvailable(context);
        if (!bool) {
            // 显示网络错误界面
            if (networkErrorLayout.getVisibility() == View.GONE) {
                String errTip = context.getResources().getString(
                        R.string.sync_network_error);
                showError(errTip);
            }
// 检测wifi是否打开 如果没有 开启之
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            // When offline and Wi-Fi is switched off, this turns Wi-Fi on.
            if (!wifiManager.isWifiEnabled())
                wifiManager.setWifiEnabled(true);
        } else {
            if (networkErrorLayout.getVisibility() == View.VISIBLE) {
// 有网络 隐藏网络错误界面
                networkErrorLayout.setVisibility(View.GONE);
            }
        }
        return bool;

    }

    /**
     * 重新加载
     */
    public void reload() {
        if (webView != null) {
            webView.reload();
            // Uses showDialog, so the dialog appears even when showDialogEnabled is false.
            showDialog();
        }
    }

    private class ConnectivityReceiver extends BroadcastReceiver {

        public void onReceive(Context receivedContext, Intent intent) {
            checkNetwork();
        }

    }

}

/*
 * Shows one web page, taken from the "url" extra, under a title bar titled by the "title" extra.
 * Links open in the same WebView, a loading view stays shown until progress reaches 100, and Back
 * walks page history before leaving. Subclasses can change where title and URL come from, or
 * adjust the WebView in onWebViewReady after setup.
 */
package com.ixsalia.ui.webview;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.ActivityRoot;

/**
 * 单独的webview activity，作为一个整体
 */

public class SimpleWebViewActivity extends ActivityRoot {

    private View loadingView;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitleBar(R.layout.pos_simple_webview);
        setTitleText(getTitleFromIntent());
        loadingView = findViewById(R.id.loading);
        webView = (WebView) findViewById(R.id.webview);
        webView.loadUrl(getUrlFromIntent());
        final int version = Build.VERSION.SDK_INT;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load each clicked link itself, keeping
                // navigation inside this activity.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 means the page finished loading; any lower value shows the loading
                // view again.
                if (newProgress >= 100) {
                    loadingView.setVisibility(View.GONE);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Runs last, after clients and JavaScript are set, so subclass changes are not
        // overwritten.
        onWebViewReady(webView);
    }

    protected void onWebViewReady(WebView webView) {
    }

    protected String getTitleFromIntent() {
        return getIntent().getStringExtra("title");
    }

    protected String getUrlFromIntent() {
        Log.e("getUrlString", getIntent().getStringExtra("url"));
        return getIntent().getStringExtra("url");
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and closes the activity only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

package com.ixsalia.kyanite.view.main

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebView

/**
 * Shows one report page: the local HTML page named by the "startUrl" extra, in a WebView.
 */
class ReportWebPageModule : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // the pages read their query (shop, language) in script
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("startUrl"))
    }
}

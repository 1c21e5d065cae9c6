package com.ixsalia.kyanite.view.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's web view: pages and the links in them open inside it, so it keeps its own history
 * (canGoBack / goBack).
 */
class LqkWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    init {
        webViewClient = WebViewClient()
    }
}

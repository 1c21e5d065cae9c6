/*
 * Screen that loads a URL from its intent into an LqkWebView, with JavaScript on and the activity
 * exposed to page scripts under the name client. The title text, whether the title bar shows, and
 * how back behaves all come from the extras that jumpActivity puts. onCreate must inflate the
 * layout before setViews, because setViews looks up the web view that later steps use with !!.
 */
package com.ixsalia.kyanite.hotspots

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.utils.onClick
import com.ixsalia.kyanite.view.webview.LqkWebView
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import kotlinx.android.synthetic.main.url_upload_file_activity.*

@SuppressLint("SetJavaScriptEnabled")
class UrlActivity : AppCompatActivity() {

    private var webView: LqkWebView? = null
    private var showTitleBar: Boolean = true
    // When true, back finishes the activity instead of stepping through web history.
    private var returnDirectly = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.url_upload_file_activity)
        setViews()
        initData()
        configureWebView()
    }

    fun setViews() {
        webView = findViewById<View>(R.id.webview) as LqkWebView
        val title = intent.getStringExtra("title")
        showTitleBar = intent.getBooleanExtra("isShowTitleBar", true)
        returnDirectly = intent.getBooleanExtra("isReturnDirectly", false)
        // The title text is shown in the bar's left text view.
        titleZeroRation.leftTextView?.text = title
        titleZeroRation.visibility = if (!showTitleBar) View.GONE else View.VISIBLE

    }

    fun configureWebView() {
        webView!!.settings.javaScriptEnabled = true
        webView!!.addJavascriptInterface(this, "client")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initData() {
        val requestUrl = intent.getStringExtra("requestUrl")
        webView?.loadUrl(requestUrl)
        // The bar's left text acts as a back button and follows the same rules as the system back
        // key.
        titleZeroRation.leftTextView.onClick {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Example: with returnDirectly false and a second page loaded, back returns to the first
        // page; pressing back there finishes the activity.
        if (!returnDirectly && webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // showTitleBar was read in onCreate, before the window is attached.
        if (showTitleBar) {
            TitleBarWindowUtils.setupWindow(window)
        }
    }

    companion object {

        /**
         * @param requestUrl        requestUrl
         * @param title             title
         * @param isShowTitleBar    isShowTitleBar
         * @param isReturnDirectly  if true, onBackPressed() finishes the Activity directly instead of going back in the webView; the default value is false
         */
        fun jumpActivity(context: Context, requestUrl: String, title: String, isShowTitleBar: Boolean = false, isReturnDirectly: Boolean = false) {
            // isShowTitleBar defaults to false here, while setViews falls back to true only when
            // the extra is missing, so callers get a hidden bar unless they pass true.
            context.startActivity(Intent(context, UrlActivity::class.java).apply {
                putExtra("requestUrl", requestUrl)
                putExtra("title", title)
                putExtra("isShowTitleBar", isShowTitleBar)
                putExtra("isReturnDirectly", isReturnDirectly)
            })
        }
    }
}

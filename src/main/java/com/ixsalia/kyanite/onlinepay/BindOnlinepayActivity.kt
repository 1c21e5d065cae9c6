/*
 * Shows a web page where the shop binds online payment, using a configured base URL with the
 * current shop id as a query parameter. onCreate inflates the layout and then calls initView,
 * which finds the web view, sets up the title bar and finally loads the page. The web view is kept
 * in a field so that onDestroy can pass destruction on to it. The window is set up only once the
 * activity is attached to its window.
 */
package com.ixsalia.kyanite.onlinepay

import android.app.Activity
import android.os.Bundle
import com.ixsalia.basic.RootApplication
import com.ixsalia.kyanite.R
import com.ixsalia.pos.config.PosUrlConfig
import com.ixsalia.ui.webview.PosWebViewObserveUrlChanged
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar

class BindOnlinepayActivity : Activity() {
    /**
     * Null until initView runs after setContentView, so every use goes through a safe call.
     */
    var webView: PosWebViewObserveUrlChanged? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_onlinepay)
        initView()
    }

    fun initView() {
        webView = findViewById(R.id.show_webview)
        // The shop id is read once, when the page is built, so a later change in the store does
        // not reload the page.
        val bindWeChatWebUrl: String =
            PosUrlConfig.BIND_ONLINE_PAY_URL + "?shop_id=" + RootApplication.getScanResultStore().getShopId()

        //设置标题
        val titleBar: CommonTitleBar = findViewById(R.id.bind_onlinepay_title_bar)
        val title = titleBar.centerTextView
        title.setText(getString(R.string.wechat_payment_binding))
        val backIv = titleBar.leftImageView
        backIv.setOnClickListener { finish() }

        // Called last, after the back button already has its listener, so the user can leave while
        // the page loads.
        webView?.loadPage(bindWeChatWebUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.onDestroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        TitleBarWindowUtils.setupWindow(window)
    }
}

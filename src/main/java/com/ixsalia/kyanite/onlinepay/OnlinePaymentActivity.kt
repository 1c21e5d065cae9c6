/*
 * Shows a read-only summary of online payment: the rate line and the Alipay and WeChat account
 * lines. Each line fills a localized format string from a string resource with values read from
 * the scan result store. The title bar gets its text and a back button that finishes the activity.
 * All values are read once in onCreate, so changes in the store while the screen is open do not
 * appear. The window is set up in onAttachedToWindow, after the activity is attached.
 */
package com.ixsalia.kyanite.onlinepay

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixsalia.basic.RootApplication
import com.ixsalia.kyanite.R
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar

class OnlinePaymentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_payment)
        //初始化费率
        val tvRate = findViewById<View>(R.id.tv_rate) as TextView
        // The two arguments fill the format's placeholders in order, online payment rate first and
        // fee rate second, so swapping them swaps what the screen shows.
        tvRate.text = String.format(
            getString(R.string.pos_online_payment_rate),
            RootApplication.getScanResultStore().getOnlinePaymentRate(), RootApplication.getScanResultStore().getOnlinePaymentFeeRate()
        )
        // The casts assume these ids are TextViews in this layout; any other view type throws
        // ClassCastException at startup.
        val tvAlipayAccount = findViewById<View>(R.id.tv_alipay_account) as TextView
        tvAlipayAccount.text = String.format(
            getString(R.string.pos_online_payment_alipay_account),
            RootApplication.getScanResultStore().getAlipayAccount()
        )
        val tvWechatAccount = findViewById<View>(R.id.tv_wechat_account) as TextView
        tvWechatAccount.text = String.format(
            getString(R.string.pos_online_payment_wechat_account),
            RootApplication.getScanResultStore().getWechatAccount()
        )

        //设置标题
        val titleBar: CommonTitleBar = findViewById(R.id.onlinepay_card_title_bar)
        val title = titleBar.centerTextView
        title.setText(getString(R.string.pos_onlinepay_payment))
        val backIv = titleBar.leftImageView
        backIv.setOnClickListener { finish() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The window is set up here rather than in onCreate, so it runs once the window is
        // attached.
        TitleBarWindowUtils.setupWindow(window)
    }
}

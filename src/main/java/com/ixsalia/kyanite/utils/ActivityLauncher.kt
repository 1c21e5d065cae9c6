package com.ixsalia.kyanite.utils

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * Click listeners and screen starts in the static form some screens use.
 */
object ActivityLauncher {
    @JvmStatic
    fun setOnClick(view: View?, action: () -> Unit) {
        view?.setOnClickListener { action() }
    }

    @JvmStatic
    fun startActivityForResult(activity: Activity, screen: Class<out Activity>, requestCode: Int) {
        jumpForResult(activity, screen, requestCode)
    }

    @JvmStatic
    fun launch(activity: Activity, screen: Class<out Activity>, intent: Intent, requestCode: Int) {
        jumpForResult(activity, screen, intent, requestCode)
    }

    @JvmStatic
    fun launch(activity: Activity, screen: Class<out Activity>, intent: Intent) {
        jump(activity, screen, intent)
    }
}

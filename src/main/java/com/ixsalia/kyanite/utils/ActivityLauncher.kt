package com.ixsalia.kyanite.utils

import android.app.Activity
import android.content.Intent
import android.view.View
import io.reactivex.Observable

/**
 * Click listeners and screen starts of the screens, as calls on one object.
 */
object ActivityLauncher {
    /** Does nothing when the view is not there. */
    @JvmStatic
    fun setOnClick(view: View?, l: () -> Unit) {
        view?.onClick { l() }
    }

    @JvmStatic
    fun startActivityForResult(activity: Activity, java: Class<out Activity>, code: Int) {
        jumpForResult(activity, java, code)
    }

    @JvmStatic
    fun launch(activity: Activity, java: Class<out Activity>, intent: Intent, code: Int) {
        jumpForResult(activity, java, intent, code)
    }

    @JvmStatic
    fun launch(activity: Activity, java: Class<out Activity>, intent: Intent) {
        jump(activity, java, intent)
    }

    @JvmStatic
    fun <T> applySchedulers(observable: Observable<T>): Observable<T> {
        return observable.applySchedulers()
    }
}

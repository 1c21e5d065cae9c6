package com.ixsalia.kyanite.utils

import android.app.Activity
import android.content.Intent
import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Subscription work runs on the io scheduler, and emissions are delivered on the Android main
 * thread.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> {
    return this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * onclick listener
 */
fun View.onClick(l: ((View) -> Unit)) {
    setOnClickListener(ClickListenerAdapter(l))
}


fun jump(param: Activity, java: Class<out Activity>) {
    param.startActivity(Intent(param, java))
}

fun jump(param: Activity, java: Class<out Activity>, newIntent: Intent) {
    // Overwrites any component already set on the intent, so only its extras, action and flags
    // carry over.
    newIntent.setClass(param, java)
    param.startActivity(newIntent)
}

fun jumpForResult(param: Activity, java: Class<out Activity>, code: Int) {
    param.startActivityForResult(Intent(param, java), code)
}

fun jumpForResult(param: Activity, java: Class<out Activity>, newIntent: Intent, code: Int) {
    newIntent.setClass(param, java)
    param.startActivityForResult(newIntent, code)
}

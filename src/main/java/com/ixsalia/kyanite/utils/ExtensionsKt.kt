package com.ixsalia.kyanite.utils

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.RoundingMode
import java.text.DecimalFormat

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

/**
 * The same as [Observable.applySchedulers], for callers that pass the observable in.
 */
@JvmName("applySchedulersOf")
fun <T> applySchedulers(observable: Observable<T>): Observable<T> {
    return observable.applySchedulers()
}

/**
 * onclick listener, for callers that pass the view in
 */
@JvmName("onClickOf")
fun onClick(view: View, l: ((View) -> Unit)) {
    view.onClick(l)
}

@JvmName("jumpFrom")
fun Activity.jump(java: Class<out Activity>) {
    jump(this, java)
}

/**
 * The number with the given count of decimals (half up), with thousands separators when grouping is
 * set and the money symbol in front when withSymbol is set. For example 12345.6 -> "12,345.60".
 */
fun formatAmount(value: Number, grouping: Boolean, withSymbol: Boolean, decimals: Int): String {
    val format = DecimalFormat()
    format.isGroupingUsed = grouping
    format.minimumFractionDigits = decimals
    format.maximumFractionDigits = decimals
    format.roundingMode = RoundingMode.HALF_UP
    val text = format.format(value.toDouble())
    return if (withSymbol) App.instance.getString(R.string.pos_money_symbol) + text else text
}

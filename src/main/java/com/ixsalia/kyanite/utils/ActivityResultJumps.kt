package com.ixsalia.kyanite.utils

import android.app.Activity
import android.content.Intent

/**
 * The extension forms of jumpForResult, called from inside an Activity.
 */
@JvmName("jumpForResultFrom")
fun Activity.jumpForResult(java: Class<out Activity>, code: Int) {
    jumpForResult(this, java, code)
}

fun Activity.jumpForResultWithIntent(java: Class<out Activity>, newIntent: Intent, code: Int) {
    jumpForResult(this, java, newIntent, code)
}

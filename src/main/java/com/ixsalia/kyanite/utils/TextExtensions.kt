package com.ixsalia.kyanite.utils

/**
 * The number in the text, or 0 when it is null or not one.
 */
fun String?.parseInt(): Int = this?.trim()?.toIntOrNull() ?: 0

fun String?.parseLong(): Long = this?.trim()?.toLongOrNull() ?: 0L

fun String?.parseDouble(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

/**
 * Shows the text as a short message.
 */
fun String?.showToast() {
    ToastUtils.show(this ?: "")
}

/*
 * Adds click-listener shortcuts to View; each call replaces any earlier listener.
 */
package com.ixsalia.ui2

import android.view.View

fun View.onClick(l: (View) -> Unit) {
    setOnClickListener(l)
}

/**
 * The clicked view is dropped, so action needs no parameter.
 */
fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}

package com.ixsalia.kyanite.utils

import android.view.View

/**
 * adapter from a function to View.OnClickListener
 */
internal class ClickListenerAdapter(private val act: (View) -> Unit) : View.OnClickListener {

    /**
     * Every click is forwarded to the wrapped function with the clicked view.
     */
    override fun onClick(view: View) = act(view)
}

package com.ixsalia.kyanite.base

import android.content.Context
import android.support.v4.app.FragmentActivity

/**
 * The view side of the MVP screens: what every presenter may call on its activity or fragment.
 */
interface IBaseView {
    fun getContext(): Context?

    fun getFragmentActivity(): FragmentActivity? = getContext() as? FragmentActivity

    fun showMsg(res: String)

    fun showMsg(res: Int)

    fun showError(msg: String) = showMsg(msg)

    fun hideRefreshView()

    fun hideLoadMoreView()
}

package com.ixsalia.base

import android.view.View

object CommonUtils {

    /**
     * Same values as View.GONE and View.INVISIBLE.
     */
    val GONE = View.GONE
    val INVISIBLE = View.INVISIBLE

    // region getTag
    /**
     * 获取用于打印日志的tag值。为了使用方便，直接返回对象的简单类名，如：SpotCheckingActivity
     */
    fun getTag(obj: Any): String {
        return obj.javaClass.simpleName
    }
    // endregion

    /**
     * View.OnClickListener控件监听,为了方便处理监听是否为空
     *
     * @param view     　控件
     * @param listener 　监听对象
     */
    fun setOnClickListener(view: View?, listener: View.OnClickListener) {
        // Null views are skipped silently, so no listener is set.
        view?.setOnClickListener(listener)
    }
}

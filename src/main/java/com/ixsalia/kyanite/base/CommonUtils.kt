package com.ixsalia.kyanite.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 通用工具类。
 */

object CommonUtils {

    private const val INVISIBLE = View.INVISIBLE
    private const val GONE = View.GONE


    /**
     * 获取简短类名字符串。
     *
     * @param obj 对象实例。
     * @return 简短类名字符串。
     */
    fun getSimpleClassName(obj: Any): String {
        return obj.javaClass.simpleName
    }

    /**
     * 给View设置点击监听器。
     *
     * @param view     View。
     * @param listener 监听器。
     */
    fun setClickListener(view: View?, listener: View.OnClickListener) {
        // A null view is skipped without error.
        if (view == null) {
            return
        }
        view.setOnClickListener(listener)
    }

    /**
     * 布局加载。
     *
     * @param context  上下文对象。
     * @param layoutId 布局资源Id。
     * @param root     LayoutParams载体（主要用于提供布局参数包含的上下文，对于无ViewGroup类型的布局资源，可置为空）。
     * @return 加载布局后的View。
     */
    fun inflateView(context: Context?, layoutId: Int, vararg root: ViewGroup?): View {
        // Only the first root is read; with attachToRoot false it just supplies layout params, so
        // the returned view stays detached and extra roots are ignored.
        return LayoutInflater.from(context).inflate(layoutId, if (root.isNotEmpty()) root[0] else null, false)
    }
}

/*
 * Base presenter that keeps the attached view and a shared CompositeDisposable for RxJava work.
 * The view is held from attachView until detachView. subscribe creates the container lazily and
 * unsubscribe clears it, so the same container is used again on later resumes.
 */
package com.ixsalia.base

import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter<V : IBaseView> {
    protected val TAG = CommonUtils.getTag(this)
    /**
     * 这里来当做标记，标记没有取消,isCancel默认添加了true
     */
    var isCancel: Boolean = true
       private set
    /**
     * isShowError默认为true,
     */
    /**
     * 是否显示错误
     */
    var isShowError: Boolean = true
    private val LOAD_AUTO = 1
    private val LOAD_MORE = 2

    /**
     * 用来统一管理RxJava的生命周期
     */
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Null before attachView and after detachView, so subclasses must check it before use in async
     * callbacks.
     */
    protected var mView: V? = null

    open fun subscribe() {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
    }
    open fun unsubscribe() {
        // clear() disposes current work but leaves the container usable, unlike dispose().
        compositeDisposable?.clear()
    }
    /**
     * 绑定View
     *
     * @param view
     */
    open fun attachView(view: V) {
        mView = view

    }
    /**
     * 注销
     */
    open fun detachView() {
        mView = null
    }

    private var initialLoadType: Int = 0
    private var initialUrlType: Int = 0

    /**
     * 当前加载类型
     */
    protected var loadType: Int = initialLoadType

    /**
     * 当前请求地址类型
     */
    protected var urlType: Int = initialUrlType

}

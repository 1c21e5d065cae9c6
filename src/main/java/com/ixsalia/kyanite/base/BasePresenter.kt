/*
 * Holds the attached view and a lazily created CompositeDisposable that collects subscriptions
 * registered through addDisposable. unsubscribe disposes them but keeps the container for reuse,
 * and detachView drops the view reference.
 */
package com.ixsalia.kyanite.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 基类presenter
 */
abstract class BasePresenter<V : IBaseView> {
    open fun addDisposable(disposable: Disposable) {
        // Lazy creation lets disposables be added even before subscribe has run.
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable!!.add(disposable)
    }

    /**
     * 绑定的view层
     */
    protected var mView: V? = null
    protected fun getView(): V? {
        return mView
    }

    private var compositeDisposable: CompositeDisposable? = null
    private val initialLoadType = 0
    private val initialUrlType = 0
    private val LOAD_TOP = 0x1//刷新时候的value
    private val LOAD_MORE = 0x2//加载更多的value
    private val TAG = CommonUtils.getSimpleClassName(this)

    protected var isCancel = true //能否取消请求
    protected var isShowError = true //是否展示请求的错误
    protected var loadType = initialLoadType //请求网络的类型
    protected var urlType = initialUrlType //网址的类型

    init {
        //两个开关保持一致
        isShowError = isCancel
        isCancel = isShowError
    }

    /**
     * 订阅
     */
    open fun subscribe() {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
    }

    open fun unsubscribe() {
        if (compositeDisposable != null) {
            // clear disposes the current disposables but, unlike dispose, leaves the container
            // usable, so later adds after resuming still work.
            compositeDisposable!!.clear()
        }
    }

    /**
     * 绑定view，一般在onCreateView中调用
     * @param view view
     */
    open fun attachView(view: V) {
        mView = view
    }

    /**
     * 解绑view，一般在onDestroy中调用
     */
    open fun detachView() {
        mView = null
    }

}

/*
 * Base Fragment that builds its presenter by reflection, binds itself as that presenter's view and
 * runs a one-time lazy first load. onCreateView inflates the layout, creates the presenter from
 * the subclass's second generic argument and attaches it. onViewCreated then runs initView and
 * initData. Both onViewCreated and setUserVisibleHint call lazyLoad, and the isNetworkLoad flag
 * lets onFirstLazyLoad run only once, once the page is visible and has a view. onResume, onPause
 * and onDestroy hand the presenter's subscribe, unsubscribe and detach calls on to it.
 */
package com.ixsalia.base

import android.content.Context
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.umeng.analytics.MobclickAgent
import java.lang.reflect.ParameterizedType
import java.util.HashMap

/**
 * Fragment基类，所有Fragment的基类
 * 这里我们添加了懒加载机制
 */
abstract class BaseFragment<V : IBaseView, T : BasePresenter<V>> : Fragment(), View.OnClickListener, IBaseView {

    /**
     * Set to true on the first lazy load and never set back, so recreating the view or showing the
     * page again does not load a second time.
     */
    private var isNetworkLoad=false
    protected val TAG = CommonUtils.getTag(this)
    /**
     * The context comes from hostActivity, so subclasses that override hostActivity also change
     * getContext; it is null while the fragment is not attached.
     */
    override fun getContext(): Context? = hostActivity
    private val GONE = View.GONE
    private val INVISIBLE = View.INVISIBLE
    private val LOAD_AUTO = 1
    private val LOAD_MORE = 2

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Visibility can change before the view exists. In that case lazyLoad does nothing, and
        // onViewCreated tries again.
        lazyLoad(null)
        onSetUserVisibleHint(isVisibleToUser)
    }
    protected abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    protected abstract fun setPresenter(presenter: T)

    @CallSuper
    fun onSetUserVisibleHint(isVisibleToUser: Boolean) {
    }
    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view=  createView(inflater, container, savedInstanceState)
        // Index 1 is T in BaseFragment<V, T>. The concrete class must extend BaseFragment directly
        // with concrete type arguments and a public no-arg presenter; otherwise getInstance
        // returns null and !! throws.
        setPresenter(getInstance(this, 1)!!)
        // Unchecked cast: the subclass must itself implement the V it declares.
        getPresenter().attachView(this as V)
        return view
    }
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initView()
        initData()
        // The first load comes after the views are set up.
        lazyLoad(view)
    }
    protected abstract fun initView()
    protected abstract fun initData()
    protected abstract fun getPresenter():T

    /**
     * fragment-ViewPager对于fragment懒加载
     * fragment启动懒加载
     * 说明：在fragment可见且视图已创建时，判断是否进行了加载，如果没有，则调用onFirstLazyLoad，如果有则不再处理。
     */
    protected fun lazyLoad(view: View?) {
        var cacheView: View?
        cacheView = if (view != null) {
            view
        } else {
            getView()
        }
        // Needs all three at once: not loaded yet, visible, and a view exists (the passed view, or
        // getView() when called from setUserVisibleHint).
        if (!isNetworkLoad && userVisibleHint && cacheView != null) {
            isNetworkLoad = true
            onFirstLazyLoad()
        } else {
            return
        }
    }
    abstract fun onFirstLazyLoad()
    open val hostActivity: FragmentActivity?
        get() = activity
     @CallSuper
    override fun onResume() {
        super.onResume()
        // subscribe creates the presenter's CompositeDisposable the first time it is called.
        getPresenter().subscribe()
        MobclickAgent.onPageStart("MainScreen")
    }
    @CallSuper
    override fun onPause() {
        super.onPause()
        getPresenter().unsubscribe()
    }
    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        getPresenter().detachView()
        // unsubscribe only clears disposables, so calling it after detachView still works.
        getPresenter().unsubscribe()
    }

    /**
     * 通过反射创建o的父类第i个泛型参数的实例
     */
    fun <R> getInstance(o: Any, i: Int): R? {
        try {
            // Reads the runtime class's direct generic superclass. A non-parameterized superclass
            // causes a ClassCastException, which is caught, so null is returned. An index past the
            // argument count is not caught.
            return ((o.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[i] as Class<R>).newInstance()
        } catch (e: Fragment.InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: java.lang.InstantiationException) {
            e.printStackTrace()
        }
        return null
    }
    private var cache: HashMap<Any, Any>? = null
    open fun clearCache() {
        cache?.clear()
    }
}

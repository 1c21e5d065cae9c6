/*
 * Base for fragments that pair with a presenter. onCreateView builds the subclass layout, creates
 * the presenter by reflection from the second type argument, and attaches the fragment to it as
 * its view. onViewCreated runs initView, then initData, then a one-time load that waits for
 * visibility. Resume and pause subscribe and unsubscribe the presenter, and destroy detaches it.
 * findView keeps a per-id cache that is cleared when the view is destroyed.
 */
package com.ixsalia.kyanite.base

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsalia.kyanite.utils.ToastUtils
import com.umeng.analytics.MobclickAgent
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<V : BaseView, T : BasePresenter<V>> : Fragment(), View.OnClickListener, BaseView {
    private val GONE = View.GONE
    private val INVISIBLE = View.INVISIBLE

    /**
     * 是否已经进行懒加载
     */
    private var isLazyLoaded = false

    protected var mainLayout: View? = null //布局的view

    /**
     * Created on the first findView call and emptied in onDestroyView, so it never returns views
     * from an old hierarchy.
     */
    private var viewCache: HashMap<Int,View?>? = null //缓存

    private val LOAD_TOP = 0x1//刷新时候的value
    private val LOAD_MORE = 0x2//加载更多的value
    private val TAG = CommonUtils.getSimpleClassName(this)

    override fun getContext(): Context? {
        return getFragmentActivity()
    }

    /**
     * 创建view，给子类复写
     */
    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can run before the view exists. The null-view check in tryLazyLoad then defers the
        // load to onViewCreated.
        tryLazyLoad(null)
        onSetUserVisibleHint(isVisibleToUser)
    }

    fun onSetUserVisibleHint(isVisibleToUser: Boolean){}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = createView(inflater, container, savedInstanceState)

        //绑定presenter
        bindPresenter(getInstance<T>(this, 1)!!)
        // Unchecked cast: the concrete fragment must itself implement V.
        getPresenter().attachView(this as V)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        // The first load comes after the views are set up.
        tryLazyLoad(view)
    }

    /**
     * bindPresent 给Fragment绑定相对应的Presenter
     */
    protected open fun bindPresenter(presenter: T) {
        mPresenter = presenter
    }

    protected abstract var mPresenter: T

    /**
     * 初始化view
     */
    protected abstract fun initView()

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 尝试进行懒加载
     * @param view
     */
    protected fun tryLazyLoad(view: View?) {
        val containerView = view ?: getView()
        // Both conditions must hold at once. For example, if the hint is true while the view is
        // null, nothing happens until onViewCreated. If the view exists while the hint is false,
        // the load waits for setUserVisibleHint(true).
        if (!isLazyLoaded && userVisibleHint && containerView != null) {
            isLazyLoaded = true
            onNetworkLazyLoad()
        }
    }

    /**
     * 第一次加载,初始化adapter的地方都放在这里
     */
    abstract fun onNetworkLazyLoad()

    /**
     * The fragment's view; only while it exists (the support library of this app has no requireView).
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    override fun getFragmentActivity(): FragmentActivity? {
        return activity
    }

    /**
     * 提示错误或者成功信息
     * @param res
     */
    override fun showMsg(res: String) {
        ToastUtils.toast(res)
    }

    /**
     * 获得View对象
     * @param layoutId 布局的资源id
     */
    fun inflateView(layoutId: Int, vararg root: ViewGroup?): View {
        // Spreads the optional root so that zero or more parents are forwarded unchanged.
        return CommonUtils.inflateView(getFragmentActivity(), layoutId, *root)
    }

    override fun onResume() {
        super.onResume()
        // Paired with unsubscribe in onPause, so subscriptions live only while the fragment is
        // resumed.
        getPresenter().subscribe()
        MobclickAgent.onPageStart("MainScreen")
    }

    override fun onPause() {
        super.onPause()
        getPresenter().unsubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        getPresenter().detachView()
        getPresenter().unsubscribe()
    }

    /**
     * 获取presenter
     */
    protected open fun getPresenter(): T = mPresenter

    fun <R> getInstance(o: Any, i: Int): R? {
        try {
            // Reads the type arguments of the runtime class's direct superclass. A subclass that
            // extends BaseFragment through another generic class, or that leaves the types open,
            // makes the cast fail; that is caught and yields null. The chosen class also needs an
            // accessible no-argument constructor.
            return ((o.javaClass
                    .genericSuperclass as ParameterizedType)
                    .actualTypeArguments[i] as Class<R>).newInstance()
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

    /**
     * 根据id获得view，并且使用缓存
     * @param viewId
     */
    open fun findView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![viewId]
        // A null lookup result is stored as null, so a missing id is searched again on each call
        // rather than treated as cached.
        if (view == null) {
            if (getView() == null) {
                return null
            }
            view = getView()!!.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    override fun onClick(v: View) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views tied to the destroyed hierarchy; the next findView rebuilds entries
        // from the new view.
        clearViewCache()
    }

    /**
     * 清空view的缓存
     */
    open fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }
}

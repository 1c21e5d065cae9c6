/*
 * Base screen that ties a presenter, a layout, a shared view model and analytics to the activity
 * lifecycle. In onCreate it first tries to build the presenter by reflection from the subclass's
 * second type argument, then attaches itself as the view, sets the layout, fetches
 * CommunicateViewModel and calls initView before initData. Resume and pause pair the presenter's
 * subscribe and unsubscribe with analytics calls, and destroy detaches the presenter.
 */
package com.ixsalia.kyanite.base

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDelegate
import android.view.View
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.viewmodel.CommunicateViewModel
import com.umeng.analytics.MobclickAgent
import java.lang.reflect.ParameterizedType

/**
 *基类界面，提供公共方法和功能
 */

abstract class BaseActivity<V : IBaseView, T : BasePresenter<V>> : AppCompatActivity(), View.OnClickListener, IBaseView {

    /**
     * Only reached when layoutResID() returns 0, and it receives that 0; the default body sets no
     * content, so such screens must override it.
     */
    open fun setCustomerContentView(layoutResID: Int) {

    }

    protected val TAG = CommonUtils.getSimpleClassName(this)

    /**************** 返回界面布局文件  */
    protected open fun layoutResID(): Int = getLayoutResID()

    protected open fun getLayoutResID(): Int = 0

    /**************** 返回具体Presenter  */
    protected abstract var mPresenter: T

    /**************** 初始化界面视图  */
    protected abstract fun initView()

    /**************** 初始化数据  */
    protected abstract fun initData()

    /**
     * Set in onCreate before initView, so reading it earlier throws; it is scoped to this
     * activity.
     */
    private lateinit var mViewModel: CommunicateViewModel

    val INVISIBLE = View.INVISIBLE
    val GONE = View.GONE
    val VISIBLE = View.VISIBLE

    protected val LOAD_MORE = 1
    protected val LOAD_TOP = 2

    /*************** 获取context  */
    override fun getContext(): AppCompatActivity {
        return this
    }

    override fun showMsg(res: String) {
        ToastUtils.show(res)
    }

    companion object {

        /* 向下兼容 Vector 布局图形  */
        init {
            // Runs once when the class loads, before any subclass instance is created.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onClick(v: View?) {

    }

    fun setOnClickListener(view: View) {
        CommonUtils.setClickListener(view, this)
    }

    /*****************生命周期方法Start************************/
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Type argument 1 is T, so the presenter comes from the subclass's declared generic type.
        // Any failure yields null, and the presenter the subclass built stays.
        getInstance<T>(this, 1)?.let { mPresenter = it }
        // The cast is unchecked, and mPresenter must hold a presenter by here, either from
        // reflection or from the subclass.
        mPresenter.attachView(this as V)


        val layoutResID = layoutResID()
        if (layoutResID != 0) {
            setContentView(layoutResID)
        } else {
            setCustomerContentView(layoutResID)
        }

        mViewModel = ViewModelProviders.of(this).get(CommunicateViewModel::class.java)
        initView()
        initData()
    }


    protected override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        mPresenter.subscribe()
    }

    protected override fun onPause() {
        super.onPause()
        mPresenter.unsubscribe()
        MobclickAgent.onPause(this)
    }

    protected override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        // Unsubscribe also ran in onPause, so the presenter gets it twice and must tolerate
        // repeats.
        mPresenter.unsubscribe()
    }
    /*****************生命周期方法End************************/

    /**************** 通过泛型反射创建第 i 个类型参数的实例  */
    fun <T> getInstance(o: Any, i: Int): T? {
        try {
            val clz = o.javaClass
            // For a subclass declared as LoginActivity : BaseActivity<LoginView, LoginPresenter>,
            // index 1 gives LoginPresenter, built through its no-argument constructor; a
            // superclass without type arguments fails this cast, which is caught, and the method
            // returns null.
            val type = clz.genericSuperclass as ParameterizedType
            val argument = type.actualTypeArguments[i]
            return (argument as Class<T>).newInstance()
        } catch (e: Fragment.InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            // a subclass of a generic screen (ProductListActivity<S>) keeps the presenter it built
            e.printStackTrace()
        }

        return null
    }

    /**************** Fragment Helper  */
    protected fun addFragment(fragment: Fragment, frameId: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Replace drops any fragment already in the container, and commit applies the change
        // asynchronously.
        fragmentTransaction.replace(frameId, fragment).commit()
    }

}

/*
 * Base activity for an MVP setup. onCreate builds the presenter by reflection, attaches this
 * activity as its view, sets the layout, then calls initView and initData in that order. The
 * presenter subscribes on resume and unsubscribes on pause, is detached on destroy, and Umeng
 * analytics is paused and resumed alongside.
 */
package com.ixsalia.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDelegate
import android.view.View
import com.umeng.analytics.MobclickAgent
import java.lang.reflect.ParameterizedType

abstract class BaseActivity< V : IBaseView,  T : BasePresenter< V> > : AppCompatActivity() ,View.OnClickListener, IBaseView{

    /**加载更多*/
    protected val LOAD_MORE=1
    /**加载置顶*/
    protected val LOAD_TOP=2

    /**状态隐藏 */
    val GONE=View.GONE
    /**状态不可见 */
    val INVISIBLE=View.INVISIBLE


    protected val TAG= CommonUtils.getTag(this)

    protected abstract var mPresenter: T

    protected abstract fun layoutResID():Int

    protected abstract fun initView()

    protected abstract fun initData()


    companion object {
        // Runs once when the class loads, before any subclass's onCreate, so vector drawables from
        // resources can be used.
        init {
            //支持Vector
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<AppCompatActivity>.onCreate(savedInstanceState)
        // Index 1 picks T, the presenter type, so class Home : BaseActivity<HomeView,
        // HomePresenter> yields a new HomePresenter; a null result from getInstance fails here at
        // !!.
        mPresenter=getInstance<T>(this,1)!!
        mPresenter.attachView(this as V)
        var resID=layoutResID()
        // A layout id of 0 goes to setCustomerContentView, an empty hook a subclass overrides to
        // build its own content.
        if(resID==0){
            setCustomerContentView(resID)
        }else{
            setContentView(resID)
        }
        initView()
        initData()
    }


    open fun setCustomerContentView(layoutResID: Int) {}

    fun setOnClickListener(view:View) {
        CommonUtils.setOnClickListener(view, this)
    }

    override fun onClick(v: View?) {
    }

    override fun onResume() {
        super<AppCompatActivity >.onResume()
        MobclickAgent.onResume(this);
        mPresenter.subscribe()
    }

    override fun onPause() {
        super<AppCompatActivity>.onPause()
        mPresenter.unsubscribe()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        super<AppCompatActivity>.onDestroy()
        mPresenter.detachView()
        mPresenter.unsubscribe()
    }

    /**
     * @description 通过反射创建泛型参数的实例
     */
    fun <T>getInstance(any: Any, index: Int): T? {
        try {
            // Reads type arguments of the runtime class's direct superclass and calls the no-arg
            // constructor, so the subclass must extend BaseActivity directly with concrete types;
            // caught failures return null.
            return ((any.javaClass.genericSuperclass as ParameterizedType)
                    .actualTypeArguments[index] as Class<T>).newInstance()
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
}

/*
 * Hosts the main screen, where a bottom navigation bar swaps the report, stock and personal
 * fragments into one container. initView wires the tab listener and picks a starting tab from the
 * current user's report, good and stock flags. Only after that does it call disableShiftMode,
 * which keeps labels visible and hides tabs the user may not open. Every flag read uses !!, so the
 * session must hold a logged-in user before this activity starts.
 */
package com.ixsalia.kyanite.view.main

import android.annotation.SuppressLint
import android.support.design.internal.BottomNavigationItemView
import android.support.design.internal.BottomNavigationMenuView
import android.support.design.bottomnavigation.LabelVisibilityMode
import android.support.design.widget.BottomNavigationView
import android.util.Log
import android.view.View
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.base.BaseActivity
import com.ixsalia.kyanite.view.main.mainmy.MainMyFragment
import com.ixsalia.kyanite.view.main.mainreport.MainReportFragment
import com.ixsalia.kyanite.view.main.mainstock.MainStockFragment
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity<MainContract.View, MainPresenter>(), MainContract.View {
    // Each field holds only the latest instance, because every tab switch builds a new fragment.
    private lateinit var reportFragment: MainReportFragment
    private lateinit var stockFragment: MainStockFragment
    private lateinit var myFragment: MainMyFragment

    override var mPresenter = MainPresenter()
    override fun initView() {
        // Menu ids map to replaceFragment indices: report 0, stock 1, my 2. Returning true lets
        // the tapped item show as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.main_navigation_my -> {
                    replaceFragment(2)
                    true
                }
                R.id.main_navigation_stock -> {
                    replaceFragment(1)
                    true
                }
                R.id.main_navigation_report -> {
                    replaceFragment(0)
                    true
                }
                else -> false
            }
        }
        // 设置默认Fragment
        when {
            // Flags are tried in the order report, good, stock, so report access always wins. A
            // user with none of them starts on the personal fragment.
            App.session.currentUser?.mReportAuth!! -> {
                bottomNavigationView.selectedItemId = R.id.main_navigation_report
                replaceFragment(0)
            }

            App.session.currentUser?.mGoodAuth!! -> {
                // Good and stock access both open the stock tab; no replaceFragment call follows,
                // so the fragment comes from the selection listener above.
                bottomNavigationView.selectedItemId = R.id.main_navigation_stock
            }

            App.session.currentUser?.mStockAuth!! -> {
                bottomNavigationView.selectedItemId = R.id.main_navigation_stock
            }

            else -> replaceFragment(2)
        }
        // After the default tab is selected: selecting re-initialises the item views, which would show hidden ones again.
        disableShiftMode(bottomNavigationView)
    }

    // Any index other than 0, 1 or 2 does nothing.
    private fun replaceFragment(index: Int) {
        when (index) {
            0 -> {
                reportFragment = MainReportFragment.newInstance()
                addFragment(reportFragment, R.id.main_fragment)
            }
            1 -> {
                stockFragment = MainStockFragment.newInstance()
                addFragment(stockFragment, R.id.main_fragment)
            }
            2 -> {
                myFragment = MainMyFragment.newInstance()
                addFragment(myFragment, R.id.main_fragment)
            }
        }
    }

    override fun initData() {}

    override fun layoutResID() = R.layout.activity_main

    override fun hideLoadMoreView() {}

    override fun hideRefreshView() {}

    // Messages sent to this screen are dropped.
    override fun showMsg(res: Int) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TitleBarWindowUtils.setupWindow(window)
    }


    /**
     * 禁止Navigation按钮动画
     */
    @SuppressLint("RestrictedApi")
    fun disableShiftMode(view: BottomNavigationView) {
        // Treats the first child as the menu view, and menu positions 0 and 1 as the report and
        // stock tabs, matching replaceFragment's indices.
        val menuView = view.getChildAt(0) as BottomNavigationMenuView
        try {
            view.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
            for (i in 0 until menuView.childCount) {
                val item = menuView.getChildAt(i) as BottomNavigationItemView
                // Position 0 is hidden without report access, and position 1 only when both good
                // and stock access are missing. Hidden items skip the unshifting below.
                if (i == 0 && !App.session.currentUser?.mReportAuth!!) {
                    item.visibility = View.GONE
                    continue
                }
                if (i == 1 && !App.session.currentUser?.mGoodAuth!! && !App.session.currentUser?.mStockAuth!!) {
                    item.visibility = View.GONE
                    continue
                }
                item.setShifting(false)
                val itemData = item.itemData
                item.setChecked(itemData.isChecked)
            }
        } catch (e: NoSuchFieldException) {
            Log.e("BNVHelper", "Unable to get shift mode field", e)
        } catch (e: IllegalAccessException) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e)
        }
    }
}

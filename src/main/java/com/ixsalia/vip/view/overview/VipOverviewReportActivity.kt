/*
 * Shows a VIP overview report for a period picked from a header grid of five titles. Each tap
 * records the index, marks it selected in the adapter and asks the presenter to load that index.
 * The presenter answers through showOverview, whose three figures fill the three text views.
 * selectorPosition starts at 0, so the first load uses the first title.
 */
package com.ixsalia.vip.view.overview

import android.view.View
import android.widget.AdapterView
import com.ixsalia.base.BaseActivity
import com.ixsalia.vip_mobile_module.R
import kotlinx.android.synthetic.main.activity_vip_overview_report.*

class VipOverviewReportActivity : BaseActivity<VipOverviewReportContract.View, VipOverviewReportPresenter>(), VipOverviewReportContract.View {

    /**
     * 选中的GridView位置
     */
    var selectorPosition: Int = 0
     get() = field

    /**
     * 标题Grid布局适配器
     */
    var mAdapter: GridViewAdapter? = null
        get() = field
    override var mPresenter: VipOverviewReportPresenter = VipOverviewReportPresenter()
        get() = field

    override fun layoutResID(): Int {
        return R.layout.activity_vip_overview_report
    }

    // The first load uses selectorPosition, which is 0 unless it was changed earlier.
    override fun initData() { mPresenter.load(selectorPosition) }

    override fun initView() {
        initHeader()
    }

    fun initHeader() {
        val titles = arrayOf(getString(R.string.today), getString(R.string.yesterday), getString(R.string.week), getString(R.string.month), getString(R.string.custom))
        mAdapter = GridViewAdapter(this, titles)
        headGridView.setAdapter(mAdapter)
        headGridView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The !! holds because mAdapter is assigned above, before this listener is
                // attached.
                mAdapter!!.setSelectedPosition(position)
                selectorPosition = position
                // The position is the index into titles, so a tap on the yesterday entry loads
                // index 1.
                mPresenter.load(position)
            }
        }
    }

    // figures needs at least three entries (0 new members, 1 consumers, 2 consume amount); a
    // shorter array throws ArrayIndexOutOfBoundsException.
    override fun showOverview(figures: Array<String>) {
        tv_new_members.text = getString(R.string.vip_overview_new_members, figures[0])
        tv_consumers.text = getString(R.string.vip_overview_consumers, figures[1])
        tv_consume_amount.text = getString(R.string.vip_overview_consume_amount, figures[2])
    }

    override fun showMsg(res: Int) {

    }

    override fun hideLoadMoreView() {}

    override fun hideRefreshView() {}
}

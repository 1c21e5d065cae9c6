package com.ixsalia.kyanite.view.main.mainstock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BaseFragment
import com.ixsalia.kyanite.entity.MainProductStockEntity
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.utils.formatAmount

/**
 * Stock tab: the shop's stock summary (goods, stock quantity, total cost and total sale value),
 * loaded by MainStockPresenter when the tab's view is ready.
 */
class MainStockFragment : BaseFragment<MainStockContract.View, MainStockPresenter>(), MainStockContract.View {

    override var mPresenter: MainStockPresenter = MainStockPresenter()

    companion object {
        fun newInstance(): MainStockFragment {
            val args = Bundle()
            val fragment = MainStockFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (mainLayout == null) {
            mainLayout = inflateView(R.layout.fragment_main_stock, container!!)
        }
        return mainLayout!!
    }

    override fun initView() {
    }

    override fun initData() {
        mPresenter.initData()
    }

    override fun onNetworkLazyLoad() {
    }

    override fun setUpView(it: MainProductStockEntity) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.tv_single_goods_amount).text = formatAmount(it.singleGoodsAmount ?: 0.0, true, false, 0)
        view.findViewById<TextView>(R.id.tv_stock_amount).text = formatAmount(it.stockAmount ?: 0.0, true, false, 2)
        view.findViewById<TextView>(R.id.tv_stock_total_cost_price).text = formatAmount(it.stockTotalCostPrice ?: 0.0, true, false, 2)
        view.findViewById<TextView>(R.id.tv_stock_total_sale_price).text = formatAmount(it.stockTotalSalePrice ?: 0.0, true, false, 2)
    }

    override fun showMessage(res: Int) {
        ToastUtils.show(res)
    }

    override fun showMsg(res: Int) {
        ToastUtils.show(res)
    }

    override fun hideRefreshView() {
    }

    override fun hideLoadMoreView() {
    }
}

package com.ixsalia.kyanite.view.producttype.list

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BaseActivity
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.view.producttype.edit.ProductTypeEditActivity
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView

/**
 * The shop's product types, 20 a page: pull down reloads from the first page, pull up loads the next.
 */
class ProductTypeActivity : BaseActivity<ProductTypeContract.ProductTypeView, ProductTypePresenter>(),
        ProductTypeContract.ProductTypeView {
    override var mPresenter: ProductTypePresenter = ProductTypePresenter()

    private lateinit var refreshLayout: TwinklingRefreshLayout
    private val typeAdapter = object : BaseQuickAdapter<ProductTypeEntity, BaseViewHolder>(R.layout.item_product_type) {
        override fun convert(helper: BaseViewHolder, item: ProductTypeEntity) {
            helper.setText(R.id.tvProductTypeName, item.typeName)
                    .setText(R.id.tvProductTypeShowOnCash, mContext.getString(if (item.bShowOnCash)
                        R.string.product_type_show_on_cash else R.string.product_type_hidden_on_cash))
        }
    }

    override val activity: Activity?
        get() = this

    override fun layoutResID() = R.layout.activity_product_type

    override fun initView() {
        val titleBar = findViewById<CommonTitleBar>(R.id.titleBarProductType)
        titleBar.leftTextView.setOnClickListener { onBackPressed() }
        titleBar.rightTextView.setOnClickListener { startActivityForResult(Intent(this, ProductTypeEditActivity::class.java), 1) }
        typeAdapter.setOnItemClickListener { _, _, position ->
            startActivityForResult(Intent(this, ProductTypeEditActivity::class.java)
                    .putExtra(ProductTypeEditActivity.TYPE_ID, typeAdapter.data[position].id), 1)
        }
        val list = findViewById<RecyclerView>(R.id.productTypeList)
        list.layoutManager = LinearLayoutManager(this)
        list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        list.adapter = typeAdapter
        refreshLayout = findViewById(R.id.refreshProductType)
        refreshLayout.setHeaderView(SinaRefreshView(this))
        refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                mPresenter.loadProductTypes(true)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                mPresenter.loadProductTypes(false)
            }
        })
    }

    override fun initData() {
        refreshLayout.startRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) refreshLayout.startRefresh()
    }

    override fun setNewData(list: List<ProductTypeEntity>) {
        typeAdapter.setNewData(list)
    }

    override fun addData(list: List<ProductTypeEntity>) {
        typeAdapter.addData(list)
    }

    override fun setNoMore(noMore: Boolean) {
        refreshLayout.setEnableLoadmore(!noMore)
    }

    override fun showMsg(res: Int) {
        ToastUtils.show(res)
    }

    override fun hideRefreshView() {
        refreshLayout.finishRefreshing()
    }

    override fun hideLoadMoreView() {
        refreshLayout.finishLoadmore()
    }
}

/*
 * A base screen that shows a pageable product list, with type filtering, sort choices, keyword
 * search and barcode search. Every filter control only updates the shared productListParam and
 * then starts the refresh layout. The refresh or load-more listener hands that parameter to the
 * presenter, which answers through the View callbacks here to replace or append rows and to stop
 * the refresh animations. Subclasses supply the presenter, the adapter, item-click handling and
 * the create-product page.
 */
package com.ixsalia.kyanite.view.product.productlist.base

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BaseActivity
import com.ixsalia.kyanite.base.BasePresenter
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.api.param.ProductListParam
import com.ixsalia.kyanite.utils.ActivityLauncher
import com.ixsalia.barcode.BarcodeScannerActivity as BaseScannerActivity
import com.ixsalia.kyanite.view.commonadapter.TextSelectAdapter
import com.ixsalia.uimodule.titlebar.utils.NavigationBarHelper
import com.ixsalia.uimodule.titlebar.utils.StatusBarUtils
import com.ixsalia.util.CommonlyMethod
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView
import kotlinx.android.synthetic.main.activity_product_list.*

abstract class ProductListActivity<S> : BaseActivity<ProductListContract.View<S>, ProductListPresenter<S>>(), ProductListContract.View<S> {
    /** 列表适配器 */
    protected lateinit var productListAdapter: ProductListAdapter<S>
    
    /**处于编辑状态的商品*/
    private var editPosition: Int = 0
    
    /** 商品排序 */
    private var productSortAdapter: TextSelectAdapter<String>? = null
    // Sort values loaded in initData, indexed by the same position as the sort labels shown in the
    // dialog.
    private var sortSql: Array<String>? = null
    // The sort dialog is built on first use and reused on later opens.
    private var dialog: MaterialDialog? = null
    
    /**获取Presenter*/
    override var mPresenter : ProductListPresenter<S> = newPresenter()
    // Exposes the same presenter instance, typed as BasePresenter.
    fun getPresenter(): BasePresenter<*>? {
        return mPresenter
    }
    
    /** 参数 */
    private var productListParam = ProductListParam(true, -1L, "", "", false, false)
    
    override fun layoutResID() = R.layout.activity_product_list
    
    /**初始化View*/
    override fun initView() {
        //初始化Titile
        ActivityLauncher.setOnClick(titleBarProductList.leftTextView) {
        // The back button on the left of the title bar behaves like the system back key.
        onBackPressed() }
        ActivityLauncher.setOnClick(titleBarProductList.rightTextView) {
            // The right title button has two roles: it cancels search while search mode is on, and
            // otherwise opens the create page.
            if (productListParam.isSearchMode()) hideSearchView()
            else {
                // Stops any refresh animation before the create page is opened.
                refreshProductList.finishRefreshing()
                jumpCreateProductPage()
            }
        }

        // The sort label starts as the "no sort" text until the user picks an entry in
        // showSortDialog.
        vSortSpinnerName.setText(R.string.ui_201410_nosort)

        //商品列表
        initAdapter()
        
        //商品类型
        ActivityLauncher.setOnClick(vType) {
            // The presenter loads the types and passes them back to showTypeDialog.
            mPresenter.loadProductTypes()
        }
        
        //商品排序
        ActivityLauncher.setOnClick(vSort) {
            showSortDialog()
        }
        
        //搜索
        ActivityLauncher.setOnClick(tvProductListSearch) {
            val searchCondition = etProductListSearch.text.toString().trim()
            // Search mode and the trimmed keyword are stored before the refresh, so the refresh
            // listener sends them with the request.
            productListParam.setSearchMode(true)
            productListParam.setKeyword(searchCondition)
            refreshProductList.startRefresh()
        }
        ActivityLauncher.setOnClick(vQuery) {
            showSearchView()
        }
        ActivityLauncher.setOnClick(vScan) {
            // Request code 0 marks the scanner result in onActivityResult.
            ActivityLauncher.startActivityForResult(this, BaseScannerActivity::class.java, 0)
        }

        val headerView = SinaRefreshView(this)
        refreshProductList.setHeaderView(headerView)
        refreshProductList.setFloatRefresh(false)
        refreshProductList.setEnableLoadmore(true)
        refreshProductList.setOverScrollBottomShow(false)
        // Both callbacks send the same parameter object. Only the load-more flag tells the
        // presenter whether to reload the list or fetch the next page.
        refreshProductList.setOnRefreshListener(object : com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                productListParam.setLoadMore(false)
                mPresenter.loadData(productListParam)
            }
            
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                productListParam.setLoadMore(true)
                mPresenter.loadData(productListParam)
            }
        })
    }
    
    /**初始化适配器*/
    private fun initAdapter() {
        // newAdapter must assign productListAdapter, or the next line throws because the property
        // is lateinit.
        newAdapter()
        productList.adapter = productListAdapter
        productList.layoutManager = LinearLayoutManager(this)
        productList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        productListAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                editPosition = position
                // The clicked row is looked up by position in the adapter's current data and
                // passed to the subclass.
                onItemClickListener(productListAdapter.data[position])
            }
        })
    }
    
    /**
     * 条目点击
     * */
    abstract fun onItemClickListener(t: S)

    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                0 -> {
                    // A missing intent or a missing extra returns quietly. An empty string is also
                    // ignored, so a failed scan does not trigger a reload.
                    val result = data?.getStringExtra("barcodeResult") ?: return
                    if (TextUtils.isEmpty(result)) return
                    // The scan flag lets setNewData clear the barcode keyword once results arrive,
                    // so later refreshes do not search for it again.
                    productListParam.setScanSearch(true)
                    productListParam.setKeyword(result)
                    refreshProductList.startRefresh()
                }
                // Request codes 1 and 2 only reload the list.
                1 -> refreshProductList.startRefresh()
                2-> refreshProductList.startRefresh()
            }
        }
    }

    /**搜索框*/
    private fun showSearchView() {
        productListParam.setSearchMode(true)
        rlSearch.visibility = visibleState()
        setTitleRight(true)
        etProductListSearch.requestFocus()
        CommonlyMethod.showKeyboard(this, etProductListSearch)
    }

    private fun hideSearchView() {
        // Leaving search clears both the flag and the keyword, then reloads the list without the
        // filter.
        productListParam.setSearchMode(false)
        productListParam.setKeyword("")
        rlSearch.visibility = goneState()
        etProductListSearch.setText("")
        CommonlyMethod.hideKeyboard(this, etProductListSearch)
        setTitleRight(false)
        refreshProductList.startRefresh()
    }

    /**
     * 设置titleBar 右标题的文字和显示图片
     *
     * @param searchMode true，搜索框显示状态，右则显示：取消搜索
     */
    private fun setTitleRight(searchMode: Boolean) {
        // In search mode the add icon is removed, leaving only the cancel text.
        if (searchMode) {
            titleBarProductList.rightTextView.text = getString(R.string.text_product_list_cancel_search)
            titleBarProductList.rightTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            titleBarProductList.rightTextView.setText(R.string.pos_new_add)
            titleBarProductList.rightTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_title_right_add, 0, 0, 0)
        }
    }
    
    override fun initData() {
        // Must be loaded before the first sort choice; otherwise the sort lookup falls back to an
        // empty string.
        sortSql = resources.getStringArray(R.array.ui_201410_product_sort_value)
        refreshProductList.startRefresh()
    }

    private fun showSortDialog() {
        val sortList = resources.getStringArray(R.array.ui_201410_product_sort_lab).asList()

        // The adapter, its listener and the dialog are created together only once. Only the label
        // list is reset on each open.
        if (dialog == null) {
            productSortAdapter = TextSelectAdapter()
            productSortAdapter?.setISetText(object : TextSelectAdapter.ISetText<String> {
                override fun setItemText(item: String): String {
                    return item
                }
            })
            dialog = MaterialDialog.Builder(this)
                    .cancelable(true)
                    .adapter(productSortAdapter!!, LinearLayoutManager(this))
                    .title(R.string.ui_201406_filter_sort_title)
                    .titleGravity(GravityEnum.CENTER)
                    .build()
            dialog!!.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            productSortAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    // The position selects both the label and its matching sort value. For
                    // example, tapping the second label (position 1) stores sortSql[1] and the
                    // sort position 1.
                    vSortSpinnerName.text = productSortAdapter!!.data[position]
                    productSortAdapter!!.setSelectedPosition(position)
                    // If sortSql is null or the position is out of range, the empty string is used
                    // instead of failing.
                    val sql = sortSql?.get(position) ?: ""
                    productListParam.setSortSql(sql)
                    productListParam.setSortPosition(position)
                    refreshProductList.startRefresh()
                    dialog!!.dismiss()
                }
            })
        }
        productSortAdapter!!.setNewData(sortList)
        dialog!!.show()
    }
    
    /**
     * 显示类型列表
     * @param productTypeList 类型列表
     * */
    override fun showTypeDialog(productTypeList: List<ProductTypeEntity>?) {
        // A new adapter and dialog are built on every call. The current type id is pre-selected.
        val productTypeAdapter = ProductTypeListAdapter()
        productTypeAdapter.setSelectedTypeId(productListParam.getTypeID())
        val dialog = MaterialDialog.Builder(this)
                .cancelable(true)
                .adapter(productTypeAdapter, LinearLayoutManager(this))
                .title(R.string.pos_product_type)
                .titleGravity(GravityEnum.CENTER).build()
        productTypeAdapter.setNewData(productTypeList)
        dialog.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        dialog.show()
        
        productTypeAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val productTypeSelect = productTypeAdapter.data[position] as ProductTypeEntity
                vTypeSpinnerName.text = productTypeSelect.typeName
                // Storing the chosen type id filters the reload that follows.
                productListParam.setTypeID(productTypeSelect.id)
                refreshProductList.startRefresh()
                dialog.dismiss()
            }
        })
    }
    
    override fun setNewData(list: List<S>) {
        // A scan search keeps its barcode keyword for one page only.
        if (productListParam.isScanSearch()) productListParam.setKeyword("")
        productListAdapter.setNewData(list)
    }
    
    override fun addDataAll(list: List<S>) {
        // Appends a load-more page after the rows already shown.
        productListAdapter.addData(list)
    }
    
    override fun loadComplete(complete: Boolean) {
        // A complete result disables load-more; an incomplete result re-enables it.
        refreshProductList.setEnableLoadmore(!complete)
    }
    
    override fun showMsg(msgResId: Int) {
        CommonlyMethod.showToast(msgResId)
    }
    
    override fun hideRefreshView() {
        // The scan flag is cleared whenever a refresh ends, so a later plain refresh is not
        // treated as a scan.
        productListParam.setScanSearch(false)
        refreshProductList.finishRefreshing()
    }
    
    override fun hideLoadMoreView() {
        refreshProductList.finishLoadmore()
    }
    
    /*显示商品编译界面*/
    abstract fun jumpCreateProductPage()

    abstract fun newPresenter(): ProductListPresenter<S>
    
    abstract fun newAdapter()
    
    // The status and navigation bars are made translucent once the window is attached.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        StatusBarUtils.translucentStatusBar(window)
        NavigationBarHelper.translucentNavigationBar(window)
    }

    private fun visibleState() = VISIBLE

    private fun goneState() = GONE
}

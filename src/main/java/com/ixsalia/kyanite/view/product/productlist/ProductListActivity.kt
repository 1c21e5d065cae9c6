/*
 * Shows a searchable, sortable and filterable product list, and launches screens for adding,
 * editing and barcode scanning. All query state lives in one ProductListParam instance. Each
 * filter, search or scan handler edits its fields in place and then calls wU on the refresh
 * layout. The refresh listener hands that same object to mPresenter.loadData, and the presenter
 * answers through the View callbacks at the bottom of the class (setNewData, addDataAll,
 * loadComplete, hideRefreshView, hideLoadMoreView).
 */
package com.ixsalia.kyanite.view.product.productlist

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BaseActivity
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.network.param.ProductListParam
import com.ixsalia.kyanite.utils.hideKeyboard
import com.ixsalia.kyanite.utils.jumpForResult
import com.ixsalia.kyanite.utils.jumpForResultWithIntent
import com.ixsalia.kyanite.utils.onClick
import com.ixsalia.kyanite.utils.showKeyboard
import com.ixsalia.kyanite.utils.showToast
import com.ixsalia.barcode.BarcodeScannerActivity as BaseScannerActivity
import com.ixsalia.kyanite.view.commonadapter.TextSelectAdapter
import com.ixsalia.kyanite.view.main.mainreport.LqkRefreshView
import com.ixsalia.kyanite.view.product.productedit.ProductEditActivity
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.ixsalia.uimodule.titlebar.util.WindowUtils
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import kotlinx.android.synthetic.main.activity_product_list.*

class ProductListActivity:BaseActivity<ProductListContract.View, ProductListPresenter>(),ProductListContract.View {
    private lateinit var productListAdapter: ProductListAdapter
    // Sort values, filled in initData; index N here pairs with label N in the
    // ui_201410_product_sort_lab array shown by the sort dialog.
    private var sortValues:Array<String>? = null

    private var sortAdapter: TextSelectAdapter<String>? = null
    // Sort dialog, built on the first showSortDialog call and reused afterwards, so the adapter's
    // selected position carries over between openings.
    private var dialog: MaterialDialog? = null
    override var mPresenter: ProductListPresenter = ProductListPresenter()
    // Mutable query state shared by every handler. Fields are changed in place and the same
    // instance is passed to each loadData call, so a change such as the type filter stays in
    // effect for later searches and pages.
    private var productListParam = ProductListParam(true,-1,"","",false,false)

    // Index of the row last tapped for editing, recorded just before the edit screen opens.
    private var editPosition = 0

    override fun layoutResID():Int {
        return  R.layout.activity_product_list
    }

    override fun initView() {

        titleBarProductList.leftTextView.onClick {
            onBackPressed()
        }

        // The right title button has two roles: while isSearch is true it leaves search mode,
        // otherwise it opens the add screen with isUpdate false under request code 1.
        titleBarProductList.rightTextView.onClick {
            // 退出搜索界面
            if (productListParam.isSearch){
                hideSearchView()
            }else{
                refreshProductList.JS()
                val intent = Intent()
                        .putExtra("isUpdate",false)
                // 1: 新增商品
                jumpForResultWithIntent(this,ProductEditActivity::class.java,intent, 1)
            }
        }

        // 排序
        vSortSpinnerName.setText(R.string.ui_201410_nosort)


        productListAdapter = ProductListAdapter()
        productList.adapter = productListAdapter
        productList.layoutManager = LinearLayoutManager(this)
        //添加分割线
        productList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // Tapping a row opens the edit screen under request code 2, passing the tapped
        // ProductEntity and isUpdate true.
        productListAdapter.setOnItemClickListener { _, _, position ->
            refreshProductList.JS()
            val intent = Intent()
                    .putExtra("productEntity",productListAdapter.data[position])
                    .putExtra("isUpdate",true)
            editPosition = position
            // 2: 编辑商品
            jumpForResultWithIntent(this,ProductEditActivity::class.java,intent, 2)
        }

        // 选择商品分类
        vType.onClick {
            mPresenter.loadProductTypes()
        }

        // 选择排序方式
        vSort.onClick {
            showSortDialog()
        }

        // 查询
        tvProductListSearch.onClick {
            // The text is trimmed before use; an empty field still switches to search mode, with
            // an empty keyword.
            val searchContent = etProductListSearch.text.trim().toString()
            productListParam.isSearch = true
            productListParam.keyword = searchContent
            refreshProductList.wU()
        }

        // 显示查询
        vQuery.onClick {
            showSearchView()
        }

        // 扫描
        vScan.onClick {
            jumpForResult(this,BaseScannerActivity::class.java,0)
        }

        // 下拉/上拉刷新
        val headerView = LqkRefreshView(this)
        refreshProductList.setHeaderView(headerView)
        refreshProductList.setFloatRefresh(false)
        refreshProductList.setEnableLoadmore(true)
        refreshProductList.setOverScrollBottomShow(false)
        // The two overrides differ only in the isLoadMore flag they set before passing the shared
        // parameters to the presenter.
        refreshProductList.setOnRefreshListener(object : RefreshListenerAdapter() {


            override fun b(refreshLayout: TwinklingRefreshLayout) {
                productListParam.isLoadMore = false
                mPresenter.loadData(productListParam)
            }

            override fun a(refreshLayout: TwinklingRefreshLayout) {
                productListParam.isLoadMore = true
                mPresenter.loadData(productListParam)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored; on RESULT_OK, request codes 1 and 2 both just call wU,
        // while code 0 reads the scanned code.
        if (resultCode == Activity.RESULT_OK){
            // 0: 扫码, 1: 新增商品, 2: 编辑商品
            when(requestCode){
                1 ->{
                    refreshProductList.wU()
                }
                2 ->{
                    refreshProductList.wU()
                }
                0 ->{
                    val code = data?.getStringExtra("barcodeResult")
                    // An empty or missing scan result leaves the parameters unchanged. Otherwise
                    // the code becomes the keyword without touching isSearch, and isRefresh is set
                    // until hideRefreshView clears it.
                    if (!TextUtils.isEmpty(code)){
                        productListParam.isRefresh = true
                        productListParam.keyword = code!!
                        refreshProductList.wU()
                    }
                }
            }
        }
    }

    /**
     * 显示搜索界面
     */
    private fun showSearchView(){
        // The flag is set before the search row is shown, so the right title button switches to
        // cancelling the search.
        productListParam.isSearch = true
        rlSearch.visibility = shownVisibility()
        setTitleRight(true)
        etProductListSearch.requestFocus()
        showKeyboard(this,etProductListSearch)
    }

    /**
     * 退出搜索界面
     */
    private fun hideSearchView(){
        // The keyword and the input text are cleared before wU is called, so the parameters no
        // longer carry the old search term.
        productListParam.isSearch = false
        productListParam.keyword = ""
        rlSearch.visibility = hiddenVisibility()
        etProductListSearch.setText("")
        hideKeyboard(this,etProductListSearch)
        setTitleRight(false)
        refreshProductList.wU()
    }

    /**
     * 显示/退出搜索界面时，设置标题栏右边按钮
     */
    private fun setTitleRight(value:Boolean){
        // true shows the cancel-search text with no icon; false restores the add text and its
        // left-side add icon.
        if (value){
            titleBarProductList.rightTextView.text = getString(R.string.text_product_list_cancel_search)
            titleBarProductList.rightTextView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }else{
            titleBarProductList.rightTextView.setText(R.string.pos_new_add)
            titleBarProductList.rightTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_title_right_add,0,0,0)
        }
    }


    override fun initData() {
        // sortValues is loaded here, before the first wU call; until then a sort pick falls back
        // to an empty sortSql.
        sortValues = resources.getStringArray(R.array.ui_201410_product_sort_value)
        refreshProductList.wU()
    }

    /**
     * 排序弹出框
     */
    private fun showSortDialog(){
        val sortArray = resources.getStringArray(R.array.ui_201410_product_sort_lab)
        val sortList = sortArray.asList()
        // Only the first call builds the dialog and attaches the click listener; later calls only
        // reload the label list and show the existing dialog.
        if(dialog == null){
            sortAdapter = TextSelectAdapter<String>()
            sortAdapter?.textProvider = object :TextSelectAdapter.ISetText<String>{
                override fun setItemText(item: String): String {
                    return item
                }
            }

            dialog = MaterialDialog.Builder(this)
                    .M(true)
                    .adapter(sortAdapter!!, LinearLayoutManager(this))
                    .aQ(R.string.ui_201406_filter_sort_title)
                    .a(GravityEnum.CENTER)
                    .build()
            dialog!!.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            sortAdapter!!.setOnItemClickListener { _, _, position ->
                vSortSpinnerName.text = sortAdapter!!.data[position]  // 选择的名称
                sortAdapter!!.setSelectedPosition(position)
                // The chosen label's index picks the matching value: choosing the third label uses
                // the third entry of sortValues.
                productListParam.sortSql =  sortValues?.get(position)?:""
                refreshProductList.wU()
                dialog!!.dismiss()
            }
        }
        sortAdapter!!.setNewData(sortList)
        dialog!!.show()
    }

    /**
     * 显示商品分类
     */
    override fun showTypeDialog(list: List<ProductTypeEntity>?) {
        // Unlike the sort dialog, this dialog and its adapter are rebuilt on every call. The
        // current typeID is marked as selected so the earlier choice shows up.
        val typeListAdapter = ProductTypeListAdapter()
        typeListAdapter.setSelectedType(productListParam.typeID)
        val dialog = MaterialDialog.Builder(this)
                .M(true)
                .adapter(typeListAdapter, LinearLayoutManager(this))
                .aQ(R.string.pos_product_type)
                .a(GravityEnum.CENTER)
                .build()
        typeListAdapter.setNewData(list)
        dialog.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        dialog.show()
        typeListAdapter.setOnItemClickListener { _, _, position ->
            val productTypeEntity = typeListAdapter.data[position] as ProductTypeEntity  // 选择的商品分类
            vTypeSpinnerName.text = productTypeEntity.typeName
            productListParam.typeID = productTypeEntity.ID
            refreshProductList.wU()
            dialog.dismiss()
        }
    }

    override fun setNewData(list: List<ProductEntity>) {
        productListAdapter.setNewData(list)
    }

    override fun addDataAll(list: List<ProductEntity>) {
        productListAdapter.addData(list)
    }

    override fun loadComplete(complete: Boolean) {
        // A true value from the presenter turns off further load-more; false turns it back on.
        refreshProductList.setEnableLoadmore(!complete)
    }

    override fun showMsg(res: Int) {
        showToast(res)
    }

    override fun hideRefreshView() {
        // Resets the flag that the barcode path sets, so it does not carry over into the next
        // load.
        productListParam.isRefresh = false
        refreshProductList.JS()
    }

    override fun hideLoadMoreView() {
        refreshProductList.JT()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The window and title bar styling are applied each time the activity is attached to its
        // window.
        WindowUtils.configureWindow(window)
        TitleBarWindowUtils.setTitleBarStyle(window)
    }

}

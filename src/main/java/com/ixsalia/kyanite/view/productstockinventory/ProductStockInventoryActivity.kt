/*
 * Runs a stock-count screen: a paged, pull-to-refresh product list filtered by a
 * verifiable/not-verifiable toggle, text search and barcode scan, and a dialog for entering
 * counted quantities and reasons. The activity is the presenter's View: taps call presenter
 * methods, and results come back through the overridden view methods that fill, update or trim the
 * list and drive the dialog. The stock dialog and the reason picker are each built once and
 * reused, so per-opening state (entity, row position, save flag, refresh flag) lives in fields
 * rewritten on each opening and read when a button is tapped. initAdapter, run from initView,
 * loads the reason texts and the header view that the dialog and the count header later use.
 */
package com.ixsalia.kyanite.view.productstockinventory

import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BaseActivity
import com.ixsalia.kyanite.databinding.StockInventoryDialogLayoutBinding
import com.ixsalia.kyanite.entity.StockInventoryProductEntity
import com.ixsalia.util.HttpUtils as NetworkUtils
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.utils.jumpForResult
import com.ixsalia.kyanite.utils.onClick
import com.ixsalia.barcode.BarcodeScannerActivity as BaseScannerActivity
import com.ixsalia.kyanite.view.commonadapter.TextSelectAdapter
import com.ixsalia.kyanite.view.main.mainreport.LqkRefreshView
import com.ixsalia.kyanite.view.product.productlist.ProductStockInventoryAdapter
import com.ixsalia.ui.dialog.WaitingDialog
import com.ixsalia.uimodule.dialog.BaseMaterialDialog
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import kotlinx.android.synthetic.main.activity_product_stock_inventory.*

class ProductStockInventoryActivity : BaseActivity<ProductStockInventoryContract.View, ProductStockInventoryPresenter>(), ProductStockInventoryContract.View {
    private lateinit var mAdapter: ProductStockInventoryAdapter
    // Header row holding the total-count text; because it sits above the data, adapter positions
    // are data indexes plus headerLayoutCount.
    private var headViewTotal: View? = null
    private var toggleVerifiableDialog: MaterialDialog? = null
    // Built on the first opening and reused; its position field holds the data index of the row it
    // was last opened for.
    private var mStockInventoryDialog: BaseMaterialDialog? = null
    // Created together with the stock dialog, so resetDialogView, onOperationFinished and
    // setDialogStockQuantity assume that dialog has been opened at least once.
    private lateinit var dialogLayoutBinding: StockInventoryDialogLayoutBinding
    // Loaded in initAdapter; an entry's index is its reason ID, and index 0 is the default
    // restored by resetDialogView.
    private lateinit var reasonArray: Array<String>
    // Pairs of reason text and its original index in reasonArray, so IDs survive the removal of
    // unpickable entries.
    private lateinit var reasonPairList: ArrayList<Pair<String, Int>>
    private var reasonDialog: MaterialDialog? = null
    // True when the toggle's first item is chosen; passed to every list load and verifiable check,
    // and picks the header's count text.
    private var verifiable = true
    /**
     * 是否保存当前库存信息。
     * false：不可核定的商品，点击查看当前商品最新库存
     * true：可核定的商品，点击进行库存核定操作
     */
    private var mStockInventoryDialogSaveFlag = true
    /** Whether the list reloads after the dialog's action (set on every opening, like its position). */
    private var mStockInventoryDialogRefreshAfter = false

    override fun layoutResID(): Int = R.layout.activity_product_stock_inventory

    override var mPresenter: ProductStockInventoryPresenter = ProductStockInventoryPresenter()

    // Created on first use and not cancelable, so the user cannot dismiss it while a request is
    // pending.
    private val waitingDialog by lazy {
        WaitingDialog(this).apply {
            setCancelable(false)
        }
    }

    override fun initView() {
        tvTypeSpinner1.setText(R.string.toggle_verifiable)
        vSpinner1.onClick {
            showToggleVerifiableDialog()
        }
        vSpinner2.visibility = GONE
        initAdapter()
        titleStockInventory.leftTextView.onClick {
            onBackPressed()
        }
        val lqkRefreshView = LqkRefreshView(this)
        refreshProductStockInventoryList.setHeaderView(lqkRefreshView)
        refreshProductStockInventoryList.setFloatRefresh(false)
        refreshProductStockInventoryList.setEnableLoadmore(true)
        refreshProductStockInventoryList.setOverScrollBottomShow(false)
        refreshProductStockInventoryList.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Load-more asks for the next page (false = append) with the current filter.
                mPresenter.getProductList(false, verifiable)
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // A refresh re-checks verifiable items and reloads from the first page (true).
                mPresenter.checkHasVerifiable(verifiable)
                mPresenter.getProductList(true, verifiable)
            }
        })
        titleStockInventory.rightTextView.onClick {
            mPresenter.checkSubmit()
        }
        tv_create_stock_inventory_order.setOnClickListener {
            mPresenter.createStockInventoryOrder()
        }
        ll_refresh.onClick {
            initData()
        }
        vQuery.onClick {
            // Network is checked before emptiness, so offline taps only ever show the network
            // toast.
            var search = etSearch.text.toString()
            search = search.trim()
            if (NetworkUtils.isNetworkAvailable(this@ProductStockInventoryActivity)) {
                if (TextUtils.isEmpty(search)) {
                    ToastUtils.showToastText(getString(R.string.pos_please_input_search))
                } else {
                    // Disabled until hideSearchLoading re-enables it, which blocks repeated
                    // searches while one is running; false marks a typed search, the scan path
                    // passes true.
                    vQuery.isClickable = false
                    mPresenter.searchProduct(search, false)
                }
            } else {
                ToastUtils.showToast(R.string.please_check_network)
            }
        }
        vScan.onClick {
            // Request code 0 is the one onActivityResult matches.
            jumpForResult(BaseScannerActivity::class.java, 0)
        }
    }

    // Opened from a list tap with the row's data index and refreshAfter false, or from
    // onProductSelected with index 0 and refreshAfter true.
    private fun showStockInventoryDialog(entity: StockInventoryProductEntity, i: Int, refreshAfter: Boolean) {
        if (mStockInventoryDialog == null) {
            dialogLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.stock_inventory_dialog_layout, null, false)
            reasonPairList = ArrayList()
            // reasons 1 and 7 cannot be picked by hand
            for ((position, value) in reasonArray.withIndex()) {
                if (position != 1 && position != 7) {
                    reasonPairList.add(Pair(value, position))
                }
            }
            dialogLayoutBinding.inventoryReasons = resources.getStringArray(R.array.check_product_reason)
            // autoDismiss(false) keeps the dialog open after a button tap; it closes only through
            // Cancel or onOperationFinished.
            val builder = MaterialDialog.Builder(this)
                    .title("")
                    .customView(dialogLayoutBinding.root, false)
                    .autoDismiss(false)
                    .positiveText(getString(R.string.pos_dialog_button_text_confirm))
                    .positiveColor(resources.getColor(R.color.text_main_black))
                    .onPositive { _, _ ->
                        val product = dialogLayoutBinding.stockInventoryProductEntity!!
                        // Three outcomes: a not-verifiable product is inserted; a verifiable one
                        // first fetches its old quantity while the save flag is false, and is
                        // updated once resetDialogView has set the flag back to true.
                        if (product.verifiable) {
                            if (mStockInventoryDialogSaveFlag) {
                                // The row and the refresh flag are read when tapped, not captured
                                // here, because the reused dialog serves whichever row opened it last.
                                mPresenter.updateStockInventoryProduct(dialogLayoutBinding.stockInventoryProductEntity!!, mStockInventoryDialog!!.position, mStockInventoryDialogRefreshAfter)
                            } else {
                                mPresenter.getOldQuantity(dialogLayoutBinding.stockInventoryProductEntity!!.productID)
                            }
                        } else {
                            mPresenter.insertStockInventoryProduct(dialogLayoutBinding.stockInventoryProductEntity!!, mStockInventoryDialog!!.position, mStockInventoryDialogRefreshAfter)
                        }
                    }
                    .negativeText(getString(R.string.pos_dialog_button_text_cancel))
                    .negativeColor(resources.getColor(R.color.text_main_black))
                    .onNegative { dialog, _ -> dialog.dismiss() }
                    .neutralText(getString(R.string.pos_dialog_button_text_delete))
                    .neutralColor(resources.getColor(R.color.text_main_black))
                    .onNeutral { _, _ ->
                        val product = dialogLayoutBinding.stockInventoryProductEntity!!
                        // Delete is shown only for verifiable products, as initDialogView hides
                        // the button otherwise.
                        mPresenter.delete(product, mStockInventoryDialog!!.position, mStockInventoryDialogRefreshAfter)
                    }
            mStockInventoryDialog = BaseMaterialDialog(builder)
            // This runs only when the dialog is first built; initDialogView and resetDialogView re-apply it later.
            dialogLayoutBinding.quantityGroup.rightEditText?.isEnabled = mStockInventoryDialogSaveFlag
            dialogLayoutBinding.ivgProductStockReason.onClick {
                showReasonDialog()
            }
        }
        // Runs on every opening, including the first, so the reused dialog never shows the
        // previous row's entity, buttons or input state.
        initDialogView(entity)
        // The position and refreshAfter must be set before show so the button callbacks act on the
        // row just opened.
        mStockInventoryDialog?.position = i
        mStockInventoryDialogRefreshAfter = refreshAfter
        mStockInventoryDialog?.show()
    }

    private fun showReasonDialog() {
        // Built once from reasonPairList, which exists by now because this picker opens only from
        // a view inside the stock dialog.
        if (reasonDialog == null) {
            val adapter = TextSelectAdapter<Pair<String, Int>>()
            adapter.setISetText(object : TextSelectAdapter.ISetText<Pair<String, Int>> {
                override fun setItemText(item: Pair<String, Int>): String = item.first
            })
            adapter.setNewData(reasonPairList)
            reasonDialog = MaterialDialog.Builder(this)
                    .adapter(adapter, LinearLayoutManager(this))
                    .build()
            reasonDialog?.recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
            adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    // The stored ID is the pair's original index, not the list position: with
                    // index 1 removed, picking the third entry (list position 2) stores ID 3.
                    dialogLayoutBinding.ivgProductStockReason.rightTextView?.text = adapter.data[i].first
                    dialogLayoutBinding.stockInventoryProductEntity?.inventoryReasonID = adapter.data[i].second
                    reasonDialog?.dismiss()
                }
            }
        }
        reasonDialog?.show()
    }

    private fun initDialogView(entity: StockInventoryProductEntity) {
        dialogLayoutBinding.stockInventoryProductEntity = entity
        // The barcode is appended only when present, e.g. "Tea(690123)" or just "Tea".
        mStockInventoryDialog?.setTitle(if (TextUtils.isEmpty(entity.productBarcode))
            entity.productName else entity.productName + "(" + entity.productBarcode + ")")
        val neutralBtn = mStockInventoryDialog?.getActionButton(DialogAction.NEUTRAL)
        // The positive text and the delete button both depend on whether the product is
        // verifiable.
        neutralBtn?.visibility = if (entity.verifiable) VISIBLE else GONE
        val positiveBtn = mStockInventoryDialog?.getActionButton(DialogAction.POSITIVE)
        positiveBtn?.text = getString(if (entity.verifiable) R.string.pos_product_verifiable_again else R.string.pos_dialog_button_text_confirm)
        // Not-verifiable products open with an editable, cleared quantity; verifiable ones open
        // read-only with the save flag false, so the first positive tap fetches the old quantity
        // instead of saving.
        mStockInventoryDialogSaveFlag = !entity.verifiable
        dialogLayoutBinding.quantityGroup.rightEditText?.isEnabled = mStockInventoryDialogSaveFlag
        if (!entity.verifiable) {
            dialogLayoutBinding.quantityGroup.rightEditText?.setText("")
        }
        // Sets which edit text the dialog focuses.
        mStockInventoryDialog?.focusEditText = dialogLayoutBinding.quantityGroup.rightEditText
    }

    override fun resetDialogView() {
        // The only place in this class that sets the flag back to true after initDialogView, which
        // unlocks the quantity field and makes the next positive tap call
        // updateStockInventoryProduct.
        mStockInventoryDialogSaveFlag = true
        dialogLayoutBinding.quantityGroup.rightEditText?.isEnabled = mStockInventoryDialogSaveFlag
        val positiveBtn = mStockInventoryDialog?.getActionButton(DialogAction.POSITIVE)
        positiveBtn?.text = getString(R.string.pos_dialog_button_text_confirm)
        // Restores the reason to index 0 in both the shown text and the entity, so a previous pick
        // does not carry over.
        dialogLayoutBinding.ivgProductStockReason.rightTextView?.text = reasonArray[0]
        dialogLayoutBinding.stockInventoryProductEntity?.inventoryReasonID = 0
        dialogLayoutBinding.quantityGroup.rightEditText?.setText("")
    }

    override fun onOperationFinished() {
        // The keyboard is hidden before dismissing, while the edit text still belongs to a showing
        // window.
        ToastUtils.hideKeyboard(mStockInventoryDialog?.context, dialogLayoutBinding.quantityGroup.rightEditText)
        mStockInventoryDialog?.dismiss()
    }

    override fun setDialogStockQuantity(quantity: Double) {
        // Shown in Kotlin's Double format, e.g. 12.0 appears as "12.0".
        dialogLayoutBinding.oldQuantityGroup.rightEditText?.setText(quantity.toString())
    }

    private fun showToggleVerifiableDialog() {
        if (toggleVerifiableDialog == null) {
            toggleVerifiableDialog = MaterialDialog.Builder(this)
                    .title(getString(R.string.pos_please_select))
                    .titleGravity(GravityEnum.CENTER).items(R.array.toggleVerifiableDialogItem)
                    .itemsCallback { _, _, position, text ->
                        tvTypeSpinner1.text = text
                        // Only the first item means verifiable; any other position means not
                        // verifiable.
                        verifiable = position == 0
                        // Starts the pull-to-refresh, whose onRefresh reloads the first page with
                        // the new filter.
                        refresh()
                    }
                    .itemsGravity(GravityEnum.CENTER)
                    .build()
        }
        toggleVerifiableDialog?.show()
    }

    private fun initAdapter() {
        // Must be loaded here, before any dialog opening or resetDialogView reads reasonArray.
        reasonArray = resources.getStringArray(R.array.check_product_reason)
        productList.layoutManager = LinearLayoutManager(this)
        mAdapter = ProductStockInventoryAdapter()
        mAdapter.setReasonArray(reasonArray)
        etSearch.requestFocus()
        headViewTotal = layoutInflater.inflate(R.layout.item_stock_head_total_num, productList, false)
        val emptyView = layoutInflater.inflate(R.layout.pos_stock_manage_nodata, productList, false)
        emptyView.findViewById<TextView>(R.id.tv_no_data).text = getString(R.string.produc_stock_inventory_no_verifiable_product)
        // The header is added after binding, so the empty view and header attach to this
        // RecyclerView.
        mAdapter.bindToRecyclerView(productList)
        mAdapter.addHeaderView(headViewTotal)
        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The click position here is a data index (header excluded), matching what update
                // and the dialog's position expect.
                showStockInventoryDialog(mAdapter.data[position] as StockInventoryProductEntity, position, false)
            }
        }
        mAdapter.emptyView = emptyView
    }

    override fun initData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Fetching the order ID starts the loading chain; the retry bar is hidden on success
            // and shown offline so ll_refresh can call this again.
            mPresenter.getOrderID()
            ll_refresh.visibility = View.GONE
        } else {
            ll_refresh.visibility = View.VISIBLE
            ToastUtils.showToast(R.string.please_check_network)
        }
    }

    override fun hideSearchLoading() {
        vQuery.isClickable = true
    }

    override fun showMsg(res: Int) {
        ToastUtils.showToast(res)
    }

    override fun refresh() {
        refreshProductStockInventoryList.startRefresh()
    }

    override fun remove(i: Int) {
        mAdapter.remove(i)
        // Removing a row can change whether any verifiable item is left, so the check is repeated.
        mPresenter.checkHasVerifiable(verifiable)
    }

    override fun update(position: Int) {
        // Converts a data index to an adapter position: with one header, data index 3 refreshes
        // adapter row 4.
        mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
    }

    override fun showDataLoadingView() {
        // Guarded so overlapping loads do not call show twice on the same dialog.
        if (!waitingDialog.isShowing) {
            waitingDialog.show()
        }
    }

    override fun hideDataLoadingView() {
        waitingDialog.dismiss()
    }

    override fun setBottomBarVisibility(visibility: Int) {
        createStockInventoryOrder.visibility = visibility
    }

    override fun onProductSelected(stockInventoryProductEntity: StockInventoryProductEntity) {
        // A product found by search or scan opens the dialog with position 0 and asks for a list
        // reload after the action.
        showStockInventoryDialog(stockInventoryProductEntity, 0, true)
    }

    override fun onOrderReset() {
        setBottomBarVisibility(android.view.View.VISIBLE)
        // Clears the list with a fresh empty list and shows the bottom bar again.
        mAdapter.setNewData(ArrayList())
    }

    override fun setNewData(list: List<StockInventoryProductEntity>) {
        mAdapter.setNewData(list)
    }

    override fun addDataAll(list: List<StockInventoryProductEntity>) {
        mAdapter.addData(list)
    }

    override fun loadComplete(complete: Boolean) {
        // Once the last page has arrived, load-more is switched off until a later call turns it
        // back on.
        refreshProductStockInventoryList.setEnableLoadmore(!complete)
    }

    override fun hideRefreshView() {
        refreshProductStockInventoryList.finishRefreshing()
    }

    override fun hideLoadMoreView() {
        refreshProductStockInventoryList.finishLoadmore()
    }

    override fun setCountTotalProductNum(i: Int) {
        // The header was inflated in initAdapter; the template depends on the current filter, e.g.
        // 5 fills its count placeholder.
        headViewTotal!!.findViewById<TextView>(R.id.tv_stock_inventory_check_total_num)
                .text = String.format(getString(if (verifiable) R.string.pos_stock_inventory_verifiable_total_num else R.string.pos_stock_inventory_not_verifiable_total_num), i)
    }

    override fun onBackPressed() {
        // super.onBackPressed runs only inside the callback handed to the presenter, so leaving
        // the screen depends on that callback being invoked.
        mPresenter.checkHasVerifiable {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 0 (the scanner) is handled, and an empty
        // barcode is ignored.
        if (resultCode == RESULT_OK && requestCode == 0) {
            val scanResult = data?.getStringExtra("barcodeResult")
            if (!TextUtils.isEmpty(scanResult)) {
                mPresenter.searchProduct(scanResult!!, true)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs once the window is attached.
        TitleBarWindowUtils.setupWindow(window)
    }
}

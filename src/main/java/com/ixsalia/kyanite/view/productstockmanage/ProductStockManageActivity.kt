/*
 * Implements a stock-adjustment screen where the user searches products by typed text or a scanned
 * barcode, and a presenter fills a paged list that supports refresh and load-more. A found or
 * clicked product opens one shared edit dialog for quantity, stock price and amount. The dialog's
 * confirm, delete and done-key actions send the bound entity and a list index back to the
 * presenter, which then calls the list methods here (setNewData, addData, notifyItemChanged,
 * remove). The dialog and its binding are built once and rebound on every opening, so isUpdate and
 * the dialog's position always reflect the most recent showStockManageDialog call.
 */
package com.ixsalia.kyanite.view.productstockmanage

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.base.BaseActivity
import com.ixsalia.kyanite.databinding.StockManageDialogLayoutBinding
import com.ixsalia.kyanite.entity.StockManageProductEntity
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.utils.jumpForResult
import com.ixsalia.kyanite.utils.jumpForResultWithIntent
import com.ixsalia.kyanite.utils.onClick
import com.ixsalia.barcode.BarcodeScannerActivity as BaseScannerActivity
import com.ixsalia.kyanite.view.main.mainreport.LqkRefreshView
import com.ixsalia.kyanite.view.product.productedit.ProductEditActivity
import com.ixsalia.ui.dialog.WaitingDialog
import com.ixsalia.uimodule.dialog.BaseMaterialDialog
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import kotlinx.android.synthetic.main.activity_product_stock_manage.*

class ProductStockManageActivity : BaseActivity<ProductStockManageContract.View, ProductStockManagePresenter>(),
        ProductStockManageContract.View {
    // Built on first use and made non-cancelable, so the user cannot dismiss it by hand while the
    // presenter is working; only hideLoadingView closes it.
    private val waitingDialog: WaitingDialog by lazy {
        WaitingDialog(this).apply {
            setCancelable(false)
        }
    }
    // Set on each dialog opening and read only when the confirm button is clicked, so insert or
    // update follows the latest opening. initDialogView also reads it to decide whether the price
    // is reset.
    private var isUpdate = false
    // Null until the first showStockManageDialog call, then reused. Its position property carries
    // the list index that the confirm and delete callbacks pass to the presenter.
    private var mStockManageDialog: BaseMaterialDialog? = null
    // Assigned only in the same branch that creates mStockManageDialog, so it must not be touched
    // before the first dialog opening.
    private lateinit var dialogLayoutBinding: StockManageDialogLayoutBinding
    private lateinit var productListAdapter: ProductStockManageAdapter
    // Records the index of the last opened item; the dialog callbacks read the copy stored on
    // mStockManageDialog instead.
    private var position = 0

    override fun layoutResID(): Int {
        return R.layout.activity_product_stock_manage
    }

    override var mPresenter: ProductStockManagePresenter = ProductStockManagePresenter()

    override fun showDataLoadingView() {
        // The guard keeps repeated loading calls from showing the same dialog twice.
        if (!waitingDialog.isShowing) {
            waitingDialog.show()
        }
    }

    override fun hideLoadingView() {
        waitingDialog.dismiss()
    }


    override fun initView() {
        // spinnerVisibility always returns GONE, so both spinners stay hidden.
        vSpinner1.visibility = spinnerVisibility()
        vSpinner2.visibility = spinnerVisibility()
        etSearch.requestFocus()
        vQuery.onClick {
            val str = etSearch.text.toString().trim()

            if (str.isEmpty()) {
                ToastUtils.showToast(getString(R.string.pos_please_input_search))
                return@onClick
            }
            // The button stays unclickable until the presenter calls onSearchComplete, which
            // blocks duplicate searches while one is running.
            vQuery.isClickable = false
            mPresenter.searchProduct(str, false, true)
        }
        vScan.onClick {
            // Request code 0 is matched in onActivityResult, which reads the "barcodeResult"
            // extra.
            jumpForResult(BaseScannerActivity::class.java, 0)
        }

        titleStockManage.run {
            rightTextView.onClick {
                mPresenter.submit()
            }
        }
        titleStockManage.run {
            leftTextView.onClick {
                onBackPressed()
            }
        }
        initAdapter()

        refreshProductStockManageList.run {
            val lqkRefreshView = LqkRefreshView(this@ProductStockManageActivity)
            //设置头部
            setHeaderView(lqkRefreshView)
            //设置浮动
            setFloatRefresh(false)
            //设置是否可以加载更多
            setEnableLoadmore(true)
            //设置惯性滚动底部是否有显示
            setOverScrollBottomShow(false)
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    // The flag is true for pull-to-refresh and false for load-more. Load-more
                    // starts enabled, and loadComplete switches it off or on.
                    mPresenter.getProductList(true)
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    mPresenter.getProductList(false)
                }
            })
        }
    }

    private fun initAdapter() {
        productListAdapter = ProductStockManageAdapter().apply {
            // The header takes adapter slot 0, which is why notifyItemChanged adds
            // headerLayoutCount.
            addHeaderView(layoutInflater.inflate(R.layout.item_product_stock_manage_head, productList, false))
        }
        productStockManageList.run {
            adapter = productListAdapter
            layoutManager = LinearLayoutManager(this@ProductStockManageActivity)
            addItemDecoration(DividerItemDecoration(this@ProductStockManageActivity, DividerItemDecoration.VERTICAL))
        }
        // This lambda's position shadows the field and is used as an index into adapter data.
        // Opening from the list passes isUpdate = true.
        productListAdapter.setOnItemClickListener { adapter, view, position ->
            val product = productListAdapter.data[position] as StockManageProductEntity
            showStockManageDialog(product, position, true)
        }
    }

    override fun initData() {
        mPresenter.initData()
    }

    private fun spinnerVisibility(): Int = android.view.View.GONE


    override fun onProductSelected(stockInventoryProductEntity: StockManageProductEntity, isUpdate: Boolean) {
        // Products delivered by a search always open with index 0 and the caller's isUpdate flag.
        showStockManageDialog(stockInventoryProductEntity, 0, isUpdate)
    }

    private fun showStockManageDialog(product: StockManageProductEntity, position: Int, isUpdate: Boolean) {
        this@ProductStockManageActivity.isUpdate = isUpdate
        this@ProductStockManageActivity.position = position
        if (mStockManageDialog == null) {

            // Inflated without a parent because the root becomes the dialog's custom view.
            dialogLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getHostActivity()),
                    R.layout.stock_manage_dialog_layout, null, false)

            mStockManageDialog = BaseMaterialDialog(MaterialDialog.Builder(this@ProductStockManageActivity)
                    .title("")
                    .customView(dialogLayoutBinding.root, false)
                    .positiveText(getString(R.string.pos_dialog_button_text_confirm))
                    .positiveColor(resources.getColor(R.color.text_main_black))
                    .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                        if (this@ProductStockManageActivity.isUpdate) {
                            // Entity and position are read when the button is clicked, not when
                            // the dialog is built, so they belong to the most recently bound
                            // product.
                            mPresenter.updateStockManageProduct(dialogLayoutBinding.stockManageProductEntity!!,
                                    mStockManageDialog!!.position)
                        } else {
                            mPresenter.insertStockManageProduct(dialogLayoutBinding.stockManageProductEntity!!,
                                    mStockManageDialog!!.position)
                        }
                    })
                    .negativeText(getString(R.string.pos_dialog_button_text_cancel))
                    .negativeColor(resources.getColor(R.color.text_main_black))
                    .onNegative(MaterialDialog.SingleButtonCallback { dialog, _ -> dialog.dismiss() })
                    .neutralText(getString(R.string.pos_dialog_button_text_delete))
                    .neutralColor(resources.getColor(R.color.text_main_black))
                    .onNeutral(MaterialDialog.SingleButtonCallback { _, _ ->
                        mPresenter.delete(dialogLayoutBinding.stockManageProductEntity!!, mStockManageDialog!!.position)
                    }))
        }
        // The order matters: entity and title are bound first, then the dialog is shown, and only
        // then is the quantity requested. setDialogProductCurrentQuantity writes only while the
        // dialog is showing.
        initDialogView(product)
        mStockManageDialog?.position = position
        mStockManageDialog?.show()
        mPresenter.getProductCurrentQuantity(product.nProductID)
    }


    override fun setDialogProductCurrentQuantity(quantity: Double) {
        mStockManageDialog?.run {
            // A quantity that arrives after the dialog has been dismissed is dropped.
            if (isShowing) {
                dialogLayoutBinding.currentStockQuantityGroup.rightTextView
                        ?.run { text = quantity.toString() }
            }
        }
    }

    private fun initDialogView(stockManageProductEntity: StockManageProductEntity) {
        dialogLayoutBinding.stockManageProductEntity = stockManageProductEntity
        mStockManageDialog?.run {
            // For example, name "Tea" with barcode "123" gives the title "Tea(123)"; an empty or
            // null barcode gives just "Tea".
            setTitle(if (TextUtils.isEmpty(stockManageProductEntity.sBarcode)) stockManageProductEntity.sProductName else "${stockManageProductEntity.sProductName}(${stockManageProductEntity.sBarcode})")
        }
        mStockManageDialog?.run {
            // The quantity field is given to the dialog as its focus target.
            focusEditText = dialogLayoutBinding.productQtyGroup.rightEditText
        }
        val qtyEt = dialogLayoutBinding.productQtyGroup.rightEditText
        val priceEt = dialogLayoutBinding.stockPriceGroup.rightEditText
        val amountEt = dialogLayoutBinding.amountGroup.rightEditText
        //设置库存价格录入框提示内容
        if (App.getApplication().userData.settlementPriceEntryStatus != 0) {
            if (!isUpdate) stockManageProductEntity.fStockPrice = 0.0
            priceEt?.setText(stockManageProductEntity.fStockPrice.toString())
            priceEt?.isEnabled = true
        } else {
            priceEt?.setText(stockManageProductEntity.fStockPrice.toString())
            priceEt?.isEnabled = false
        }
        qtyEt!!.run {
            // The Done key presses the positive button, so it saves the same way as tapping
            // Confirm.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        mStockManageDialog!!.getActionButton(DialogAction.POSITIVE)
                                .performClick()
                        true
                    }
                    else -> false
                }
            }
            // The three watchers recompute each other's fields. Each acts only while its own field
            // has focus, so text set by code does not start a loop. Example: typing quantity 3
            // with price 2.5 sets amount to "7.5", and the amount watcher ignores this because the
            // amount field is not focused.
            addTextChangedListener(StockQuantityWatcher(this, amountEt, priceEt))
        }
        priceEt?.addTextChangedListener(StockPriceWatcher(priceEt, amountEt, qtyEt))
        amountEt?.addTextChangedListener(StockAmountWatcher(amountEt, priceEt, qtyEt))
    }

    override fun setNewData(list: List<StockManageProductEntity>) {
        productListAdapter.setNewData(list)
    }

    override fun addDataAll(list: List<StockManageProductEntity>) {
        productListAdapter.addData(list)
    }

    override fun addData(list: StockManageProductEntity) {
        productListAdapter.addData(list)
    }

    override fun notifyItemChanged(position: Int) {
        // Converts a data index to an adapter position. With one header, data index 0 becomes
        // position 1.
        productListAdapter.notifyItemChanged(position + productListAdapter.headerLayoutCount)
    }

    override fun remove(position: Int) {
        productListAdapter.remove(position)
    }

    override fun loadComplete(complete: Boolean) {
        // Passing true turns off load-more once the presenter reports the last page.
        refreshProductStockManageList.setEnableLoadmore(!complete)
    }

    // Re-enables the query button that the click handler disabled.
    override fun onSearchComplete() {
        vQuery.isClickable = true
    }

    override fun showMsg(res: Int) {
        ToastUtils.showToastRes(res)
    }

    override fun startRefresh() {
        refreshProductStockManageList.startRefresh()
    }

    override fun hideRefreshView() {
        refreshProductStockManageList.finishRefreshing()
    }

    override fun hideLoadMoreView() {
        refreshProductStockManageList.finishLoadmore()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TitleBarWindowUtils.setupWindow(window)
    }

    override fun showSearchNoResultDialog() {
        // Offered when a search finds nothing; confirming opens the product editor with an empty
        // barcode.
        MaterialDialog.Builder(this@ProductStockManageActivity)
                .title(R.string.diaog_hint_title)
                .titleGravity(GravityEnum.CENTER)
                .content(getString(R.string.not_this_product))
                .positiveText(getString(R.string.create_and_stock_in))
                .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                    jumpCreateProduct("")
                })
                .negativeText(R.string.pos_dialog_button_text_cancel)
                .negativeColorRes(R.color.text_color_des_grey)
                .positiveColorRes(R.color.text_color_text_blue)
                .build().show()
    }

    /**
     * 跳转至新建页面.
     *
     * @param barcode 商品条码
     */
    override fun jumpCreateProduct(barcode: String) {
        // The editor receives isUpdate = false and the barcode, and is started with request code
        // 1.
        val intent = Intent()
                .putExtra("isUpdate", false)
                .putExtra("barcode", barcode)
        jumpForResultWithIntent(ProductEditActivity::class.java, intent, 1)
    }

    override fun onBackPressed() {
        // The prompt appears only when the list has entries. Confirming clears the presenter's
        // data and finishes; the negative button uses the superclass back handling without
        // clearing.
        if (productListAdapter.data.size > 0) {
            MaterialDialog.Builder(this@ProductStockManageActivity)
                    .title(R.string.diaog_hint_title)
                    .titleGravity(GravityEnum.CENTER)
                    .content(R.string.pos_shut_down_stock_back)
                    .positiveText(R.string.pos_product_warning_exit_dialog_right)
                    .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                        mPresenter.clearAll()
                        finish()
                    })
                    .negativeText(R.string.pos_product_warning_exit_dialog_left)
                    .onNegative(MaterialDialog.SingleButtonCallback { _, _ ->
                        super.onBackPressed()
                    })
                    .negativeColorRes(R.color.text_color_des_grey)
                    .positiveColorRes(R.color.text_color_text_blue)
                    .build().show()

        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 0 (the scanner) is handled here. A null or
        // empty barcode is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            val barcode = data?.getStringExtra("barcodeResult")
            if (!TextUtils.isEmpty(barcode)) {
                // Unlike a typed search, the scan search passes true as the second argument.
                mPresenter.searchProduct(barcode!!, true, true)
            }
        }
    }

    /** 数量变化时按单价重新计算金额 */
    private class StockQuantityWatcher(private val qtyEt: EditText?, private val amountEt: EditText?,
                                       private val priceEt: EditText?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Runs only while the user is typing in the quantity field.
            if (qtyEt?.hasFocus() != true) {
                return
            }
            // Text that cannot be parsed counts as 0.0. For example, an empty quantity sets the
            // amount to "0.0".
            amountEt?.setText((s.toDoubleValue() * priceEt?.text.toDoubleValue()).toString())
        }
    }

    /** 单价变化时按数量重新计算金额 */
    private class StockPriceWatcher(private val priceEt: EditText?, private val amountEt: EditText?,
                                    private val qtyEt: EditText?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Runs only while the user is typing in the price field, so price values set by code
            // are not recomputed.
            if (priceEt?.hasFocus() != true) {
                return
            }
            // Example: price 4 with quantity 2.5 gives an amount of "10.0".
            amountEt?.setText((s.toDoubleValue() * qtyEt?.text.toDoubleValue()).toString())
        }
    }

    /** 金额变化时按数量重新计算单价 */
    private class StockAmountWatcher(private val amountEt: EditText?, private val priceEt: EditText?,
                                     private val qtyEt: EditText?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Runs only while the user is typing in the amount field.
            if (amountEt?.hasFocus() != true) {
                return
            }
            val qty = qtyEt?.text.toDoubleValue()
            // A quantity of zero skips the division, so the price never becomes Infinity or NaN.
            // Example: amount 10 with quantity 4 gives a price of "2.5".
            if (qty != 0.0) {
                priceEt?.setText((s.toDoubleValue() / qty).toString())
            }
        }
    }

}

/**
 * Null or unparsable text gives 0.0. For example, "1.5" becomes 1.5, and "" or "1,5" becomes 0.0.
 */
private fun CharSequence?.toDoubleValue(): Double = this?.toString()?.toDoubleOrNull() ?: 0.0

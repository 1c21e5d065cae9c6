/*
 * Drives the stock-inventory screen: each operation runs one repository call on the RxJava io
 * scheduler, switches to the main thread and reports the result through the contract view, and
 * most subscriptions are registered with addDisposable. The shared state is inventoryOrderID.
 * createStockInventoryOrder or getOrderID set it, and the list, count, search, insert, update,
 * delete and submit calls pass it to the repository. A successful submit, or an ApiException with
 * code 400001, resets it to zero through onOrderReset. attachView must run first, because it
 * builds the repository that every other method dereferences with !!. The product list is paged
 * fifty rows at a time, with the page tracked in pageIndex.
 */
package com.ixsalia.kyanite.view.productstockinventory

import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.api.ApiException
import com.ixsalia.kyanite.base.BasePresenter
import com.ixsalia.kyanite.entity.StockInventoryProductEntity
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.view.commonadapter.TextSelectAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ProductStockInventoryPresenter : BasePresenter<ProductStockInventoryContract.View>(), ProductStockInventoryContract.Presenter {

    /**
     * Zero-based page of the product list. A refresh sets it to 0 and a load-more increments it
     * before the request. A failed load-more decrements it again, so the next attempt asks for the
     * same page.
     */
    private var pageIndex = 0
    /**
     * Kept in a field so the item click listener built in searchProduct can dismiss the dialog
     * after a choice.
     */
    private var productSelectDialog: MaterialDialog? = null
    /**
     * Null until attachView runs; every call site uses !!, so any call made before attachView
     * throws.
     */
    private var mRepository: IProductStockInventoryRepository? = null

    /**
     * 0L means no open order; getOrderID shows the bottom bar in that case so the user can create
     * one.
     */
    private var inventoryOrderID = 0L

    override fun attachView(view: ProductStockInventoryContract.View) {
        super.attachView(view)
        // view.getActivity() must be non-null at attach time, or the !! throws here.
        mRepository = ProductStockInventoryRepository(view.getActivity()!!)
    }

    override fun checkHasVerifiable(verifiable: Boolean) {
        // The verifiable flag selects which subset of the current order's products is counted.
        // Errors are only printed, so the view keeps its previous count.
        val disposable = Observable.fromCallable { mRepository!!.getTotalProductNum(verifiable, inventoryOrderID) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView?.setCountTotalProductNum(it)
                }, { e -> e.printStackTrace() })

        addDisposable(disposable)
    }

    /**
     * Example: after a refresh pageIndex is 0; a load-more sets it to 1 and requests rows 50 to
     * 99; if that request fails, pageIndex returns to 0.
     */
    override fun getProductList(refresh: Boolean, verifiable: Boolean) {
        if (refresh) {
            pageIndex = 0
        } else {
            ++pageIndex
        }

        // Both queries use a page size of 50 and the current order id; only the verifiable flag
        // chooses between them.
        val disposable = Observable.fromCallable {
            if (verifiable)
                mRepository!!.getVerifiableProduct(50, pageIndex, inventoryOrderID)
            else
                mRepository!!.getNotVerifiableProduct(50, pageIndex, inventoryOrderID)
        }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ products ->
                    if (refresh) {
                        mView!!.setNewData(products)
                    } else {
                        mView?.addDataAll(products)
                    }

                    // A short page marks the end of the list, so 37 rows means no more while 50
                    // rows allows another load. A final page of exactly 50 therefore costs one
                    // extra request that returns nothing.
                    mView?.loadComplete(products.size < 50)
                }, { e ->
                    e.printStackTrace()
                    mView!!.showMsg(R.string.pos_stock_inventory_load_data_fail)
                    if (refresh) {
                        mView?.hideRefreshView()
                    } else {
                        // Undoes the increment made before the request, so a retry fetches the
                        // same page instead of skipping it.
                        --pageIndex
                        mView?.hideLoadMoreView()
                    }
                }) {
                    // fromCallable emits one item and then completes, so this completion handler
                    // runs after the success branch and hides whichever indicator that request
                    // started.
                    if (refresh) {
                        mView?.hideRefreshView()
                    } else {
                        mView?.hideLoadMoreView()
                    }

                }
        addDisposable(disposable)
    }

    /**
     * Searches only the first page, up to 50 matches, for the current order; isScan is passed
     * through to the repository. More than one match opens a choice dialog, exactly one is
     * selected directly, and none shows a message.
     */
    override fun searchProduct(filter: String, isScan: Boolean) {
        val disposable = Observable.fromCallable { mRepository!!.searchProduct(filter, 50, 0, inventoryOrderID, isScan) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ products ->
                    if (products.size > 1) {
                        val adapter: TextSelectAdapter<StockInventoryProductEntity> = TextSelectAdapter()
                        adapter.setISetText(object : TextSelectAdapter.ISetText<StockInventoryProductEntity> {
                            override fun setItemText(item: StockInventoryProductEntity): String {
                                // Labels each row as the product name, followed by the barcode in
                                // parentheses when a barcode is present; for example a name with
                                // barcode 123 reads "name(123)".
                                return item.productName + (if (TextUtils.isEmpty(item.productBarcode)) "" else "(${item.productBarcode})")
                            }
                        })
                        adapter.setNewData(products)
                        productSelectDialog = MaterialDialog.Builder(mView!!.getActivity()!!)
                                .adapter(adapter, LinearLayoutManager(mView!!.getActivity()!!))
                                .title(R.string.pos_please_select)
                                .titleGravity(GravityEnum.CENTER)
                                .build()
                        productSelectDialog?.recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
                        adapter.setOnItemClickListener { _, _, position ->
                            val entity = products[position]
                            mView!!.onProductSelected(entity)
                            productSelectDialog?.dismiss()
                        }
                        productSelectDialog?.show()
                    } else if (products.size == 1) {
                        mView!!.onProductSelected(products[0])
                    } else {
                        mView!!.showMsg(R.string.pos_check_product_search_nothing)
                    }
                    // Runs after all three branches, so the search indicator is cleared even when
                    // the dialog stays open.
                    mView!!.hideSearchLoading()
                }, { e ->
                    e.printStackTrace()
                    mView!!.showMsg(R.string.pos_stock_inventory_load_data_fail)
                    mView!!.hideSearchLoading()
                })
        addDisposable(disposable)
    }

    override fun createStockInventoryOrder() {
        val disposable = Observable.fromCallable { mRepository!!.createStockInventoryOrder() }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The repository returns a pair: first is the success flag and second is the
                    // new order id. The id is stored only on success, and the bottom bar is then
                    // hidden.
                    if (it.first) {
                        inventoryOrderID = it.second
                        mView?.setBottomBarVisibility(View.GONE)
                    } else {
                        mView?.showMsg(R.string.pos_create_stock_inventory_order_fail)
                    }
                }, { e ->
                    e.printStackTrace()
                    // error 400002: fall back to loading the existing order id
                    if (e is ApiException && e.code == 400002) {
                        // Errors with any other code are only printed, and inventoryOrderID keeps
                        // its old value.
                        getOrderID()
                    }
                })

        addDisposable(disposable)
    }

    override fun getOrderID() {
        val disposable = Observable.fromCallable {
            // The id is assigned on the io thread inside the callable, which emits Unit, so the
            // success handler reads the field afterwards on the main thread.
            inventoryOrderID = mRepository!!.getNotApprovedOrderID()
        }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A non-zero id means an open order exists: the create bar is hidden and the
                    // list reloads for it. A zero id shows the bar instead.
                    if (inventoryOrderID != 0L) {
                        mView?.setBottomBarVisibility(View.GONE)
                        mView?.refresh()
                    } else {
                        mView?.setBottomBarVisibility(View.VISIBLE)
                    }
                }, { e -> e.printStackTrace() })
        addDisposable(disposable)
    }

    override fun delete(productEntity: StockInventoryProductEntity, position: Int, refresh: Boolean) {
        // With refresh true the whole list reloads; with refresh false only the row at position is
        // removed. A false result triggers no view callback at all, including onOperationFinished.
        Observable.fromCallable { mRepository!!.delete(productEntity, inventoryOrderID) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success ->
                    if (success) {
                        if (refresh) {
                            mView?.refresh()
                        } else {
                            mView?.remove(position)
                        }
                        mView?.onOperationFinished()
                    }
                }, { e ->
                    e.printStackTrace()
                    // error 400001: show the server message and reset the current order
                    if (e is ApiException && e.code == 400001) {
                        ToastUtils.showToast(e.messages)
                        // Clears the order id, so later repository calls run against order 0 until
                        // a new order is created or loaded.
                        orderSetSubmitStatus()
                    }
                    mView?.onOperationFinished()
                })
    }

    override fun updateStockInventoryProduct(productEntity: StockInventoryProductEntity, position: Int, refresh: Boolean) {
        val disposable = Observable.fromCallable { mRepository!!.updateStockInventoryProduct(productEntity, inventoryOrderID) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success ->
                    if (success) {
                        if (refresh) {
                            mView!!.refresh()
                        } else {
                            // With refresh false only the row at position is redrawn; as in
                            // delete, a false result leaves the view untouched.
                            mView!!.update(position)
                        }
                        mView!!.onOperationFinished()
                    }
                }, { e ->
                    e.printStackTrace()
                    if (e is ApiException && e.code == 400001) {
                        ToastUtils.showToast(e.messages)
                        orderSetSubmitStatus()
                    }
                    mView!!.onOperationFinished()
                }) {

                }
        addDisposable(disposable)
    }


    override fun insertStockInventoryProduct(productEntity: StockInventoryProductEntity, position: Int, refresh: Boolean) {
        val disposable = Observable.fromCallable { mRepository!!.insertStockInventoryProduct(productEntity, inventoryOrderID) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success ->
                    if (success) {
                        if (refresh) {
                            mView!!.refresh()
                        } else {
                            // A successful insert removes the row at position, the same handling
                            // delete uses, unless a full refresh was requested.
                            mView!!.remove(position)
                        }
                        mView!!.onOperationFinished()
                    }
                }, { e ->
                    e.printStackTrace()
                    if (e is ApiException && e.code == 400001) {
                        ToastUtils.showToast(e.messages)
                        orderSetSubmitStatus()
                    }

                    mView!!.onOperationFinished()
                })
        addDisposable(disposable)
    }

    /**
     * Shared by the 400001 error paths in delete, update, insert and checkSubmit.
     */
    private fun orderSetSubmitStatus() {
        inventoryOrderID = 0L
        mView?.onOrderReset()
    }

    /**
     * Shows the loading view, then submits only when the order holds at least one verifiable
     * product. On that path the loading view stays up until submit hides it; on a zero count it is
     * hidden here and a toast asks the user to pick products.
     */
    fun checkSubmit() {

        mView!!.showDataLoadingView()
        val disposable = Observable.fromCallable { mRepository!!.getTotalProductNum(true, inventoryOrderID) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ num ->
                    if (num > 0) {
                        submit()
                    } else {
                        mView!!.hideDataLoadingView()
                        ToastUtils.showToast(R.string.please_select_product_to_inventory)
                    }
                }, { e ->
                    e.printStackTrace()

                    if (e is ApiException && e.code == 400001) {
                        ToastUtils.showToast(e.messages)
                        orderSetSubmitStatus()
                    }

                    mView!!.hideDataLoadingView()
                    mView!!.onOperationFinished()
                })

        addDisposable(disposable)
    }

    override fun submit() {
        val disposable = Observable.fromCallable { mRepository!!.submit(inventoryOrderID) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success ->
                    if (success) {
                        // After a successful submit the order is closed locally, so the next order
                        // must be created or loaded again.
                        inventoryOrderID = 0
                        mView!!.onOrderReset()
                        mView!!.showMsg(R.string.pos_stock_inventory_submit_success)
                    }
                }, { e ->
                    e.printStackTrace()
                    mView!!.showMsg(R.string.pos_stock_inventory_submit_fail)
                    mView!!.hideDataLoadingView()
                }) {
                    // Also runs when submit returns false, so the loading view closes even though
                    // no message is shown in that case.
                    mView!!.hideDataLoadingView()

                }
        addDisposable(disposable)
    }

    override fun getOldQuantity(productID: Long) {
        // Resets the dialog before the asynchronous lookup, so a stale quantity never shows while
        // the lookup runs. Only the second value of the returned pair is used, converted to
        // Double.
        mView?.resetDialogView()
        Observable.fromCallable { mRepository!!.getOldQuantity(productID).second.toDouble() }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oldQuantity ->
                    mView?.setDialogStockQuantity(oldQuantity)
                }, { e ->
                    e.printStackTrace()
                })
    }

    /**
     * Guards leaving the screen. If the order has verifiable products, a dialog offers to submit:
     * the positive button submits without navigating back, and the negative button calls
     * onBackPressed. With no such products, back navigation proceeds at once. On error the
     * exception is only printed and onBackPressed is never called.
     */
    fun checkHasVerifiable(onBackPressed: ()->Unit) {
        val disposable = Observable.fromCallable {
            mRepository!!.getTotalProductNum(true, inventoryOrderID)
        }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ num ->
                    if (num > 0) {
                        MaterialDialog.Builder(mView?.getActivity()!!)
                                .title(R.string.diaog_hint_title)
                                .titleGravity(GravityEnum.CENTER)
                                .content(R.string.pos_shut_down_stock_inverntory_back)
                                .positiveText(R.string.pos_submit_ok)
                                .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                                    submit()
                                })
                                .negativeText(R.string.pos_submit_cancel)
                                .onNegative(MaterialDialog.SingleButtonCallback { _, _ ->
                                    onBackPressed()
                                })
                                .negativeColorRes(R.color.text_color_des_grey)
                                .positiveColorRes(R.color.text_color_text_blue)
                                .build().show()
                    } else {
                        onBackPressed()
                    }
                }, { e -> e.printStackTrace() })

        addDisposable(disposable)
    }

}

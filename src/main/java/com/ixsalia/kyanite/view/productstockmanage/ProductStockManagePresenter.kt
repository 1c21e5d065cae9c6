/*
 * Coordinates a stock-management screen that builds one working order of products, using a
 * repository over Realm, and feeds results back to the view. initData must run first: it loads or
 * creates the order number that getProductList, insert and submit all key on. Product paging and
 * search paging each keep their own page counter and use pages of 20, and a page shorter than 20
 * marks the end of the list. Search either selects a single hit directly or opens a lazily built
 * picker dialog whose load-more reuses the last filter and scan flag. Submit copies the order's
 * products out of Realm, marks the order, hands the products to the repository and re-runs
 * initData on success.
 */
package com.ixsalia.kyanite.view.productstockmanage

import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.api.ApiException
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.base.BasePresenter
import com.ixsalia.kyanite.entity.StockManageOrderEntity
import com.ixsalia.kyanite.entity.StockManageProductEntity
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.utils.applySchedulers
import com.ixsalia.kyanite.utils.realm.RealmHelper
import com.ixsalia.kyanite.view.commonadapter.TextSelectAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class ProductStockManagePresenter : BasePresenter<ProductStockManageContract.View>(), ProductStockManageContract.Presenter {

    /**
     * Stays empty until initData fills it; while empty, getProductList returns an empty list and
     * inserted products are tagged with an empty order number.
     */
    private var orderNo = ""
    /**
     * Built on the first multi-result search and reused after that, so it stays tied to the host
     * activity of that first call.
     */
    private var productSelectDialog: MaterialDialog? = null
    /**
     * Page counter of the product list, so every refresh resets it to 0 before paging starts again.
     */
    private var pageIndex = 0
    /**
     * Page counter of search and its load-more, so every new search resets it to 0.
     */
    private var searchPageIndex = 0
    /**
     * Created in attachView; every method dereferences it with !!, so none may run before the view
     * is attached.
     */
    private var mRepository: IProductStockManageRepository? = null

    override fun attachView(view: ProductStockManageContract.View) {
        super.attachView(view)
        // The repository gets the host activity and a Realm helper for that same activity.
        mRepository = ProductStockManageRepository(view.getHostActivity()!!, RealmHelper.get(view.getHostActivity()!!))
    }

    /**
     * Loads one page of 20 products for the current order, and the view's paging or refresh state
     * follows the refresh flag.
     */
    override fun getProductList(refresh: Boolean) {
        if (refresh) {
            pageIndex = 0
        } else {
            pageIndex++
        }
        // With no subscribeOn here, fromCallable runs the repository query synchronously on the
        // calling thread.
        val disposable = Observable.fromCallable(Callable {
            if (!TextUtils.isEmpty(orderNo)) {
                mRepository!!.getProductList(20, pageIndex, orderNo)
            } else {
                ArrayList<StockManageProductEntity>()
            }
        }).subscribe({
                   if (refresh) {
                       mView!!.setNewData(it)
                   } else {
                       mView?.addDataAll(it)
                   }
                   // A short page ends paging: for example, 20 rows keeps load-more open, while 7
                   // rows tells the view no more pages exist.
                   mView?.loadComplete(it.size < 20)
                   if (refresh) {
                       mView?.hideRefreshView()
                   } else {
                       mView?.hideLoadMoreView()
                   }
               },
               {
                   // On error only the spinner is hidden and pageIndex keeps its incremented
                   // value.
                   if (refresh) {
                       mView?.hideRefreshView()
                   } else {
                       mView?.hideLoadMoreView()
                   }
               })
        addDisposable(disposable)
    }

    /**
     * Reuses the stored order number, or asks the repository to create one when none exists, then
     * triggers a list refresh that uses it.
     */
    override fun initData() {
        val disposable = Observable.fromCallable(
                Callable {
                    orderNo = mRepository!!.getOrderNo()
                    if (TextUtils.isEmpty(orderNo)) {
                        orderNo = mRepository!!.createOrderNo()
                    }
                    orderNo
                }).subscribe(
                {
                    mView!!.startRefresh()
                },
                {
                    it.printStackTrace()
                }
        )
        addDisposable(disposable)
    }

    /**
     * Persists an edited product; the repository's boolean decides between redrawing the row at
     * position and showing the failure toast.
     */
    override fun updateStockManageProduct(productEntity: StockManageProductEntity, position: Int) {
        val disposable = Observable.fromCallable(
                Callable {
                    mRepository!!.updateManageProduct(productEntity)
                })
                .subscribe(
                        {
                            if (it) {
                                mView?.notifyItemChanged(position)
                                ToastUtils.show(R.string.update_success)
                            } else {
                                ToastUtils.show(R.string.update_fail)
                            }
                        },
                        {
                            it.printStackTrace()
                            ToastUtils.show(R.string.update_fail)
                        }
                )
        addDisposable(disposable)
    }

    override fun insertStockManageProduct(productEntity: StockManageProductEntity, position: Int) {
        // Binds the product to the current order before saving, so it shows up in this order's
        // list and in submit's query.
        productEntity.sOrderNo = orderNo
        val disposable = Observable.fromCallable(
                Callable {
                    mRepository!!.insertStockManageProduct(productEntity)
                }).subscribe(
                {
                    if (it) {
                        mView?.addData(productEntity)
                        ToastUtils.show(R.string.save_success)
                    } else {
                        ToastUtils.show(R.string.save_fail)
                    }
                },
                {
                    it.printStackTrace()
                    // An ApiException shows its own messages only for code 400003, and one with
                    // any other code shows no toast; any non-ApiException error shows save_fail.
                    if (it is ApiException) {
                        if (it.code == 400003) {
                            ToastUtils.showText(it.messages)
                        }
                    } else {
                        ToastUtils.show(R.string.save_fail)
                    }
                }
        )
        addDisposable(disposable)
    }

    /**
     * Runs the delete on the io scheduler and removes the row at position on the main thread only
     * when the repository reports success.
     */
    override fun delete(productEntity: StockManageProductEntity, position: Int) {
        val disposable = Observable.fromCallable(
                Callable {
                    mRepository!!.delete(productEntity)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                       if (it) {
                           mView?.remove(position)
                           ToastUtils.show(R.string.delete_success)
                       } else {
                           ToastUtils.show(R.string.delete_fail)
                       }
                   },
                   {
                       it.printStackTrace()
                       ToastUtils.show(R.string.delete_fail)
                   })
        addDisposable(disposable)
    }

    /**
     * Fetches the product's current quantity off the main thread and passes it to the view's
     * dialog.
     */
    override fun getProductCurrentQuantity(productID: Long) {
        val disposable = Observable.fromCallable(Callable {
            mRepository!!.getProductCurrentQuantity(productID)
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                       if (it != null) {
                           mView?.setDialogProductCurrentQuantity(it)
                       } else {
                           ToastUtils.show(R.string.load_data_failed)
                       }
                   },
                   {
                       it.printStackTrace()
                       ToastUtils.show(R.string.load_data_failed)
                   })
        addDisposable(disposable)
    }

    private lateinit var filter: String
    private var isScan = false
    override fun searchProduct(filter: String, isScan: Boolean, refresh: Boolean) {
        // Filter and scan flag are kept in fields so loadMoreSearchProduct can request later pages
        // of the same search.
        this.filter = filter
        this.isScan = isScan
        if (refresh) {
            searchPageIndex = 0
        } else {
            searchPageIndex++
        }
        val disposable = Observable.fromCallable(Callable {
            mRepository!!.searchProduct(filter, 20, searchPageIndex, isScan)
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                       // More than one hit opens the picker, exactly one is selected directly, and
                       // zero hits lead to product creation with the filter when scanning or to a
                       // no-result dialog otherwise.
                       when {
                           it.size > 1 -> showSearchProductSelectDialog(it)
                           it.size == 1 -> mView!!.onProductSelected(it[0], false)
                           else -> {
                               mView!!.showMsg(R.string.pos_check_product_search_nothing)
                               if (this.isScan) {
                                   mView!!.jumpCreateProduct(filter)
                               } else {
                                   mView!!.showSearchNoResultDialog()
                               }
                           }
                       }
                       // onSearchComplete is called after any result and also in the error branch,
                       // so the view always leaves its searching state.
                       mView!!.onSearchComplete()
                   },
                   {
                       it.printStackTrace()
                       mView!!.showMsg(R.string.pos_stock_inventory_load_data_fail)
                       mView!!.onSearchComplete()
                   })
        addDisposable(disposable)
    }

    private lateinit var textSelectAdapter: TextSelectAdapter<StockManageProductEntity>
    /**
     * The dialog, adapter and listeners are set up only once, when productSelectDialog is still
     * null; the adapter is lateinit but is always assigned in that same branch, so later calls
     * find it ready.
     */
    private fun showSearchProductSelectDialog(it: List<StockManageProductEntity>) {
        if (productSelectDialog == null) {
            textSelectAdapter = TextSelectAdapter()
            textSelectAdapter.setISetText(object : TextSelectAdapter.ISetText<StockManageProductEntity> {
                override fun setItemText(item: StockManageProductEntity): String {
                    // Shows the name followed by the barcode in parentheses, for example name Tea
                    // with barcode 123 gives "Tea(123)", and an empty barcode gives just "Tea".
                    return "${item.sProductName}${if (TextUtils.isEmpty(item.sBarcode)) "" else "(${item.sBarcode})"}"
                }
            })
            productSelectDialog = MaterialDialog.Builder(mView!!.getHostActivity()!!)
                    .adapter(textSelectAdapter, LinearLayoutManager(mView!!.getHostActivity()!!))
                    .title(R.string.pos_please_select)
                    .titleGravity(GravityEnum.CENTER)
                    .build()
            productSelectDialog?.recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER

            textSelectAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    // Reads from the adapter's current data, so indexes include rows appended by
                    // load-more.
                    val entity = textSelectAdapter.data[i]
                    mView!!.onProductSelected(entity, false)
                    productSelectDialog?.dismiss()
                }
            })

            textSelectAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    loadMoreSearchProduct()
                }
            })
        }

        // Replaces any rows from an earlier search, then closes paging with the footer hidden when
        // the first page holds fewer than 20 rows.
        textSelectAdapter.setNewData(it)
        if (it.size < 20) {
            textSelectAdapter.loadMoreEnd(true)
        } else {
            textSelectAdapter.loadMoreComplete()
        }
        productSelectDialog?.show()
    }

    private fun loadMoreSearchProduct() {
        // Advances the search counter to fetch the next page of the same filter and scan mode.
        searchPageIndex ++
        val disposable = Observable.fromCallable(Callable {
            // Uses the filter and isScan stored by the last searchProduct call, so load-more can
            // only follow a search.
            mRepository!!.searchProduct(filter, 20, searchPageIndex, isScan)
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Appends the page and applies the same rule of fewer than 20 rows to
                            // end paging.
                            textSelectAdapter.addData(it)
                            if (it.size < 20) {
                                textSelectAdapter.loadMoreEnd(true)
                            } else {
                                textSelectAdapter.loadMoreComplete()
                            }
                        },
                        {
                            it.printStackTrace()
                            mView!!.showMsg(R.string.pos_stock_inventory_load_data_fail)
                        }
                )
        addDisposable(disposable)
    }

    override fun clearAll() {
        // Runs synchronously on the calling thread with no Rx wrapper, and the result is not
        // reported to the view.
        mRepository!!.clearAll(orderNo)
    }

    /**
     * Reads and updates Realm synchronously on the calling thread, then runs the repository submit
     * through applySchedulers.
     */
    override fun submit() {
        mView!!.showDataLoadingView()
        var toList: List<StockManageProductEntity>? = null
        // Copy the order's products out of Realm and mark the order as submitted
        RealmHelper.get(mView!!.getHostActivity()!!).use {
            // copyFromRealm turns the products into unmanaged objects, so the list can be used
            // outside this Realm block; both queries filter on the current order number and the
            // preference shopId converted to Int.
            toList = copyFromRealm(where(StockManageProductEntity::class.java)
                    .equalTo("sOrderNo", orderNo)
                    .equalTo("shopId", App.application.getPreferenceManager().shopId.toInt())
                    .findAll())
            val entity = where(StockManageOrderEntity::class.java)
                    .equalTo("orderNo", orderNo)
                    .equalTo("shopId", App.application.getPreferenceManager().shopId.toInt())
                    .findFirst()
            // The order's stauts is set to 1 inside a write transaction before the repository
            // submit runs, whatever its result turns out to be; a missing order is skipped through
            // the safe call.
            beginTransaction()
            entity?.stauts = 1
            commitTransaction()
        }
        val disposable = applySchedulers(
                Observable.fromCallable(Callable {
                    mRepository!!.submit(list = toList)
                })).subscribe({
                          if (it) {
                              // After a successful submit, initData fetches the order number
                              // again, or creates one, and refreshes the list.
                              initData()
                              mView!!.showMsg(R.string.pos_stock_inventory_submit_success)
                          } else {
                              mView!!.showMsg(R.string.pos_stock_inventory_submit_fail)
                          }
                          // The loading view is hidden on success, on a false result and on error,
                          // matching the showDataLoadingView call at the start.
                          mView!!.hideLoadingView()
                      },
                      {
                          it.printStackTrace()
                          mView!!.showMsg(R.string.pos_stock_inventory_submit_fail)
                          mView!!.hideLoadingView()
                      })
        addDisposable(disposable)
    }
}

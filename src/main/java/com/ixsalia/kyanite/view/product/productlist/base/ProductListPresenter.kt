package com.ixsalia.kyanite.view.product.productlist.base

import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.api.param.ProductListParam
import com.ixsalia.kyanite.base.BasePresenter
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.utils.applySchedulers
import com.ixsalia.kyanite.view.product.productlist.ProductListRepository
import io.reactivex.Observable

/**
 * The product list's pages (20 each, page 0 first) and the type list of the filter; the rows of one
 * page come from [loadPage].
 */
abstract class ProductListPresenter<S> : BasePresenter<ProductListContract.View<S>>() {
    protected val pageSize = 20
    private var page = 0

    protected fun repository() = ProductListRepository(mView!!.getContext()!!.applicationContext)

    /** One page of rows for the parameters (page set), read off the main thread. */
    abstract fun loadPage(param: ProductListParam): List<S>

    fun loadProductTypes() {
        val repository = repository()
        addDisposable(Observable.fromCallable { repository.getProductTypeList(pageSize, 0) }
                .applySchedulers()
                .subscribe({ mView?.showTypeDialog(it) }, { mView?.showMsg(R.string.pos_stock_inventory_load_data_fail) }))
    }

    /** A refresh starts again at page 0; a load more asks for the page after the last one loaded. */
    fun loadData(param: ProductListParam) {
        val loadMore = param.isLoadMore
        param.page = if (loadMore) page + 1 else 0
        addDisposable(Observable.fromCallable { loadPage(param) }
                .applySchedulers()
                .doFinally { if (loadMore) mView?.hideLoadMoreView() else mView?.hideRefreshView() }
                .subscribe({
                    page = param.page
                    if (loadMore) mView?.addDataAll(it) else mView?.setNewData(it)
                    mView?.loadComplete(it.size < pageSize)
                }, {
                    it.printStackTrace()
                    mView?.showMsg(R.string.pos_stock_inventory_load_data_fail)
                }))
    }
}

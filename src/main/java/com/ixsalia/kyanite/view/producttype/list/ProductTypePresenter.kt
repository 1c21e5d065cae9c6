package com.ixsalia.kyanite.view.producttype.list

import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BasePresenter
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.utils.applySchedulers
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Ürün türü listesi yöneticisi nesnesi
 * Product type list manager object
 */
class ProductTypePresenter : BasePresenter<ProductTypeContract.ProductTypeView>(){
    //当前页码 current page index
    private var pageIndex = 0
    //商品类型数据源 product type data source
    private lateinit var productListRepository: ProductTypeListSource

    /**
     * Ürün türlerini yükle
     * Load product types
     * isRefresh true ise sayfa kodu sıfırlanır
     * If isRefresh is true, the page index is reset to zero.
     */
    fun loadProductTypes(isRefresh: Boolean){
        // Refresh restarts at page 0; load-more advances the index before the request, and a
        // failed load rolls it back.
        if (isRefresh) {
            pageIndex = 0
        } else {
            pageIndex++
        }
        val disposable = applySchedulers(Observable.create<List<ProductTypeEntity>>({
            e ->
            e.onNext(productListRepository.getProductTypeList(20, pageIndex))
            e.onComplete()
        })).subscribe(Consumer<List<ProductTypeEntity>> {
            if (isRefresh){
                mView!!.setNewData(it)
            } else{
                mView?.addData(it)
            }
            // A short page marks the end. For example, 7 items (7 < 20) means no more pages, and
            // exactly 20 allows one more load.
            mView?.setNoMore(it.size < 20)
        }, Consumer<Throwable> { e ->
            e.printStackTrace()
            mView!!.showMsg(R.string.pos_stock_inventory_load_data_fail)
            if (isRefresh) {
                mView?.hideRefreshView()
            } else {
                pageIndex--
                mView?.hideLoadMoreView()
            }
        }, Action {
            if (isRefresh){
                mView?.hideRefreshView()
            }else{
                mView?.hideLoadMoreView()
            }
        })
        addDisposable(disposable)
    }

    override fun attachView(view: ProductTypeContract.ProductTypeView) {
        super.attachView(view)

        // Must run before loadProductTypes, because productListRepository is lateinit and reading
        // it earlier throws. It also needs the attached view's activity to be non-null.
        productListRepository = ProductTypeRepository(mView?.activity!!)
    }
}

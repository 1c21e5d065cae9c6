package com.ixsalia.kyanite.view.product.productedit

import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.api.ApiException
import com.ixsalia.kyanite.base.BasePresenter
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.utils.applySchedulers
import io.reactivex.Observable

/**
 * Loads one product and the types, and creates, changes or deletes the product. A refused product
 * (400005) shows the exception's message; any other failure shows submit_fail.
 */
class ProductEditPresenter : BasePresenter<ProductEditContract.View>() {
    private val repository by lazy { ProductEditRepository(mView!!.getContext()!!.applicationContext) }

    fun loadProduct(productID: Long) {
        addDisposable(Observable.fromCallable { repository.getProductByID(productID) }
                .applySchedulers()
                .subscribe({ mView?.showProduct(it) }, { mView?.showMsg(R.string.load_data_failed) }))
    }

    fun loadProductTypes() {
        addDisposable(Observable.fromCallable { repository.getProductTypeList(0, 0) }
                .applySchedulers()
                .subscribe({ mView?.showTypeDialog(it) }, { mView?.showMsg(R.string.load_data_failed) }))
    }

    /** isUpdate: change the product, else create it. */
    fun saveProduct(isUpdate: Boolean, productEntity: ProductEntity) {
        if (productEntity.name.isNullOrBlank()) {
            mView?.showMsg(R.string.product_edit_name_empty)
            return
        }
        submit({ if (isUpdate) repository.updateProduct(productEntity) else repository.createProduct(productEntity) },
                if (isUpdate) R.string.product_edit_saved else R.string.product_edit_created)
    }

    fun deleteProduct(productEntity: ProductEntity) {
        submit({ repository.deleteProduct(productEntity) }, R.string.product_edit_deleted)
    }

    private fun submit(work: () -> Boolean, success: Int) {
        addDisposable(Observable.fromCallable(work)
                .applySchedulers()
                .subscribe({
                    if (it) mView?.onSaved(success) else mView?.showMsg(R.string.submit_fail)
                }, {
                    it.printStackTrace()
                    if (it is ApiException) mView?.showMsg(it.messages) else mView?.showMsg(R.string.submit_fail)
                }))
    }
}

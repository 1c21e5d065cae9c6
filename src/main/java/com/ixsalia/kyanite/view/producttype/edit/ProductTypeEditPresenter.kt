/*
 * Loads, creates, updates and deletes a product type for the attached view. attachView must run
 * first, because it builds the repository from the view's activity. Each operation wraps a
 * blocking repository call in an Observable, passes it through applySchedulers and registers the
 * subscription with addDisposable. Create, update and delete differ only in the code 0, 1 or 2,
 * which picks both the endpoint and the success message.
 */
package com.ixsalia.kyanite.view.producttype.edit

import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BasePresenter
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.api.ApiException
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.utils.applySchedulers

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class ProductTypeEditPresenter : BasePresenter<ProductTypeEditContract.View>(), ProductTypeEditContract.Presenter {

    private lateinit var repository: ProductTypeEditRepository

    override fun attachView(view: ProductTypeEditContract.View) {
        super.attachView(view)
        // A new repository is built on every attach, with the activity as its context, and calling
        // an operation before any attach fails on the uninitialized lateinit.
        repository = LazyProductTypeEditRepository(view.getActivity()!!)
    }

    override fun createProductType(productTypeEntity: ProductTypeEntity) {
        operateProductType(productTypeEntity, 0)
    }

    override fun updateProductType(productTypeEntity: ProductTypeEntity) {
        operateProductType(productTypeEntity, 1)
    }

    override fun deleteProductType(productTypeEntity: ProductTypeEntity) {
        operateProductType(productTypeEntity, 2)
    }

    fun loadProductType(typeID: Long) {
        // The request starts only on subscription, and an exception thrown by the repository is
        // delivered to the error callback.
        val observable: Observable<ProductTypeEntity> = Observable.create {
            it.onNext(repository.getProductType(typeID))
            it.onComplete()
        }

        val disposable: Disposable = observable.applySchedulers().subscribe(
            { productType ->
                mView!!.showProductType(productType)
            },
            {
                it.printStackTrace()
                // ApiException text is toasted directly, while other errors show a generic load
                // failure.
                if (it is ApiException) {
                    ToastUtils.showToast(it.messages)
                } else {
                    mView!!.showErrorMessage(R.string.load_data_failed)
                }
            }
        )

        addDisposable(disposable)
    }

    private fun operateProductType(productTypeEntity: ProductTypeEntity, operationType: Int) {
        val observable: Observable<Boolean> = Observable.create {
            it.onNext(repository.editProductTypeList(productTypeEntity, operationType))
            it.onComplete()
        }

        val disposable: Disposable = observable.applySchedulers().subscribe(
            { result ->
                if (result) {
                    // A false result shows nothing here, because every false path in the remote
                    // data source has already toasted its reason.
                    when (operationType) {
                        0 -> mView!!.showCreateSuccess(R.string.submit_create_product_Type_success)
                        1 -> mView!!.showUpdateSuccess(R.string.submit_update_product_Type_success)
                        2 -> mView!!.showDeleteSuccess(R.string.submit_delete_product_Type_success)
                        else -> {
                        }
                    }
                }
            },
            {
                it.printStackTrace()
                if (it is ApiException) {
                    ToastUtils.showToast(it.messages)
                } else {
                    mView!!.showErrorMessage(R.string.submit_fail)
                }
            },
            {
                // Runs only after a normal completion, never after an error.
                mView!!.onComplete()
            }
        )

        addDisposable(disposable)
    }

}

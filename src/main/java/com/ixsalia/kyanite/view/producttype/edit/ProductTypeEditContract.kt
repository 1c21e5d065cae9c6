package com.ixsalia.kyanite.view.producttype.edit

import android.app.Activity
import com.ixsalia.kyanite.base.IBaseView
import com.ixsalia.kyanite.entity.ProductTypeEntity

interface ProductTypeEditContract {
    interface View : IBaseView {
        fun getActivity(): Activity?

        fun showProductType(productType: ProductTypeEntity)

        fun showErrorMessage(res: Int)

        fun showCreateSuccess(res: Int)

        fun showUpdateSuccess(res: Int)

        fun showDeleteSuccess(res: Int)

        fun onComplete()
    }

    interface Presenter {
        fun createProductType(productTypeEntity: ProductTypeEntity)

        fun updateProductType(productTypeEntity: ProductTypeEntity)

        fun deleteProductType(productTypeEntity: ProductTypeEntity)
    }
}

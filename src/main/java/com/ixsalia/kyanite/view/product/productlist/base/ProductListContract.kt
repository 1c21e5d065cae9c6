package com.ixsalia.kyanite.view.product.productlist.base

import com.ixsalia.kyanite.base.IBaseView
import com.ixsalia.kyanite.entity.ProductTypeEntity

interface ProductListContract {
    interface View<S> : IBaseView {
        fun showTypeDialog(productTypeList: List<ProductTypeEntity>?)

        fun setNewData(list: List<S>)

        fun addDataAll(list: List<S>)

        /** complete: the last page has come, no more to load */
        fun loadComplete(complete: Boolean)
    }
}

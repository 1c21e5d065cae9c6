package com.ixsalia.kyanite.view.product.productedit

import com.ixsalia.kyanite.base.IBaseView
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.entity.ProductTypeEntity

interface ProductEditContract {
    interface View : IBaseView {
        fun showProduct(productEntity: ProductEntity)

        fun showTypeDialog(productTypeList: List<ProductTypeEntity>)

        /** The product was created, changed or deleted: the screen ends. */
        fun onSaved(res: Int)
    }
}

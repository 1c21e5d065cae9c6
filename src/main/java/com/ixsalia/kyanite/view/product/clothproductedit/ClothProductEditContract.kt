package com.ixsalia.kyanite.view.product.clothproductedit

import com.ixsalia.kyanite.base.IBaseView
import com.ixsalia.kyanite.entity.ClothProductEntity
import com.ixsalia.kyanite.entity.ProductTypeEntity
import java.util.ArrayList

interface ClothProductEditContract {
    interface View : IBaseView {
        fun setUpView(productEntity: ClothProductEntity)

        fun showTypeDialog(typeList: ArrayList<ProductTypeEntity>)

        fun notifyChangedOneColorSizeView(position: Int)

        fun notifyRemovedOneColorSizeView(position: Int)

        fun notifyColorSizeView()

        fun createSuccess()

        fun updateSuccess()

        fun deleteSuccess()
    }
}

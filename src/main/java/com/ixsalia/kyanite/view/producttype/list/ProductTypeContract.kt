package com.ixsalia.kyanite.view.producttype.list

import android.app.Activity
import com.ixsalia.kyanite.base.IBaseView
import com.ixsalia.kyanite.entity.ProductTypeEntity

interface ProductTypeContract {
    interface ProductTypeView : IBaseView {
        val activity: Activity?

        fun setNewData(list: List<ProductTypeEntity>)

        fun addData(list: List<ProductTypeEntity>)

        fun setNoMore(noMore: Boolean)
    }
}

package com.ixsalia.kyanite.view.producttype.list

import com.ixsalia.kyanite.entity.ProductTypeEntity

/**
 * One page of the shop's product types (pageIndex 0 = the first page).
 */
interface ProductTypeListSource {
    fun getProductTypeList(pageSize: Int, pageIndex: Int): List<ProductTypeEntity>
}

/*
 * Contract for loading one page of products that match a ProductListParam, and for loading the
 * product type list; both the remote source and the delegating repository implement it.
 */
package com.ixsalia.kyanite.view.product.productlist

import com.ixsalia.kyanite.api.param.ProductListParam
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.entity.ProductTypeEntity

interface IProductListRepository {
    fun getProductList(pageSize: Int, productListParam: ProductListParam): List<ProductEntity>
    fun getProductTypeList(pageSize:Int,pageIndex:Int):ArrayList<ProductTypeEntity>
}

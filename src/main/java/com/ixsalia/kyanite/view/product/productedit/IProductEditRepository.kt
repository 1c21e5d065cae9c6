package com.ixsalia.kyanite.view.product.productedit

import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.entity.ProductTypeEntity

interface IProductEditRepository {
    fun getProductByID(productID: Long): ProductEntity

    fun getProductTypeList(pageSize: Int, pageIndex: Int): ArrayList<ProductTypeEntity>

    fun createProduct(productEntity: ProductEntity?): Boolean

    fun updateProduct(productEntity: ProductEntity?): Boolean

    fun deleteProduct(productEntity: ProductEntity?): Boolean
}

/*
 * Implements IProductEditRepository by forwarding every call unchanged to a
 * ProductEditRemoteDataSource, which is created lazily on first use. No logic, caching or error
 * handling is added on top of the data source.
 */
package com.ixsalia.kyanite.view.product.productedit

import android.content.Context
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.entity.ProductTypeEntity

class ProductEditRepository(private var context: Context) : IProductEditRepository {
    private var clientDataSource: IProductEditRepository? = null
        get() {
            if (field == null)
                field = ProductEditRemoteDataSource(context)
            return field
        }

    override fun getProductByID(productID: Long): ProductEntity {
        return clientDataSource!!.getProductByID(productID)
    }

    override fun getProductTypeList(pageSize: Int, pageIndex: Int): ArrayList<ProductTypeEntity> {
        return clientDataSource!!.getProductTypeList(pageSize, pageIndex)
    }

    override fun createProduct(productEntity: ProductEntity?): Boolean {
        return clientDataSource!!.createProduct(productEntity)
    }

    override fun updateProduct(productEntity: ProductEntity?): Boolean {
        return clientDataSource!!.updateProduct(productEntity)
    }

    override fun deleteProduct(productEntity: ProductEntity?): Boolean {
        return clientDataSource!!.deleteProduct(productEntity)
    }
}

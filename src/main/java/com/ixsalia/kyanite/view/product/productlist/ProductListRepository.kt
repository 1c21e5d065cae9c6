/*
 * Sends both queries to a ProductListRemoteDataSource that is created on first use and reused
 * afterwards, so callers only see IProductListRepository.
 */
package com.ixsalia.kyanite.view.product.productlist

import android.content.Context
import com.ixsalia.kyanite.api.param.ProductListParam
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.entity.ProductTypeEntity

class ProductListRepository(private val context: Context) : IProductListRepository {
    /**
     * Null until the first query; after that it holds the data source that every later call uses.
     */
    private var clientDataSource: IProductListRepository? = null
    private fun getClientDataSource(): IProductListRepository {
        if (clientDataSource == null) {
            clientDataSource = ProductListRemoteDataSource(context)
        }
        return clientDataSource!!
    }

    override fun getProductList(pageSize: Int, productListParam: ProductListParam): List<ProductEntity> {
        return getClientDataSource().getProductList(pageSize, productListParam)
    }
    override fun getProductTypeList(pageSize: Int, pageIndex: Int): ArrayList<ProductTypeEntity> {
        return getClientDataSource().getProductTypeList(pageSize, pageIndex)
    }
}

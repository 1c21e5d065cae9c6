/*
 * Supplies product type pages by forwarding each request to a ProductTypeRemoteDataSource, so
 * results and exceptions pass straight through.
 */
package com.ixsalia.kyanite.view.producttype.list

import android.content.Context
import com.ixsalia.kyanite.entity.ProductTypeEntity

/**
 * 商品类型列表获取
 * Repository for obtaining the product type list
 */
class ProductTypeRepository(private var context: Context) : ProductTypeListSource {
    //远程服务器的对象
    private var remoteSource: ProductTypeListSource?= null

    //获取远程服务器的对象
    private fun getClientDataSource(): ProductTypeListSource {
        // The remote source is built with this repository's context on first request and reused
        // afterward.
        if (remoteSource == null)
            remoteSource = ProductTypeRemoteDataSource(context)
        return remoteSource!!
    }

    override fun getProductTypeList(pageSize: Int, pageIndex: Int): List<ProductTypeEntity> {
        return getClientDataSource().getProductTypeList(pageSize, pageIndex)
    }
}

/*
 * Creates the network-backed repository on the first call, then passes both operations to that one
 * cached instance.
 */
package com.ixsalia.kyanite.view.producttype.edit

import android.content.Context

import com.ixsalia.kyanite.entity.ProductTypeEntity

class LazyProductTypeEditRepository(private var context: Context) : ProductTypeEditRepository {

    /**
     * Stays null until the first getProductType or editProductTypeList call creates it, and later
     * calls reuse the same object.
     */
    private var remoteDataSource: ProductTypeEditRepository? = null

    private fun getRemoteDataSource(): ProductTypeEditRepository? {
        if (remoteDataSource == null) {
            remoteDataSource = ProductTypeEditRemoteDataSource(context)
        }

        return remoteDataSource
    }


    override fun getProductType(typeID: Long) = getRemoteDataSource()!!.getProductType(typeID)

    override fun editProductTypeList(typeEntity: ProductTypeEntity, operationType: Int) =
        getRemoteDataSource()!!.editProductTypeList(typeEntity, operationType)

}

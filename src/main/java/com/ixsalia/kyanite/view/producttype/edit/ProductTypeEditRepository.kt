/*
 * Declares the fetch and edit operations shared by the lazy wrapper and the remote data source.
 */
package com.ixsalia.kyanite.view.producttype.edit

import com.ixsalia.kyanite.entity.ProductTypeEntity

interface ProductTypeEditRepository {

    fun getProductType(typeID: Long): ProductTypeEntity

    // operationType: 0 = create, 1 = update, 2 = delete
    fun editProductTypeList(typeEntity: ProductTypeEntity, operationType: Int): Boolean

}

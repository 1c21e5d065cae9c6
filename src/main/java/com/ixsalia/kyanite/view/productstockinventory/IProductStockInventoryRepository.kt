package com.ixsalia.kyanite.view.productstockinventory

import com.ixsalia.kyanite.entity.StockInventoryProductEntity

/**
 * Implemented by ProductStockInventoryRepository and by the data source it forwards every call to.
 */
interface IProductStockInventoryRepository {
    fun getOldQuantity(productID: Long): Pair<Boolean, Double>
    fun submit(inventoryOrderID: Long): Boolean
    fun delete(productEntity: StockInventoryProductEntity, nRelatedID: Long): Boolean
    fun insertStockInventoryProduct(productEntity: StockInventoryProductEntity, nRelatedID: Long): Boolean
    fun updateStockInventoryProduct(productEntity: StockInventoryProductEntity, nRelatedID: Long): Boolean
    fun getTotalProductNum(verifiable: Boolean, orderID: Long): Int
    fun getNotApprovedOrderID(): Long
    fun getNotVerifiableProduct(pageSize: Int, pageIndex: Int, orderID: Long): List<StockInventoryProductEntity>
    fun searchProduct(filter: String, pageSize: Int, pageIndex: Int, orderID: Long, isScan: Boolean): List<StockInventoryProductEntity>
    fun getVerifiableProduct(pageSize: Int, pageIndex: Int, orderID: Long): List<StockInventoryProductEntity>
    fun createStockInventoryOrder(): Pair<Boolean, Long>
}

/*
 * Declares the stock-management operations a repository must supply: order-number creation and
 * lookup, paged product listing and search, insert, update and delete, quantity lookup, submit and
 * clearing an order.
 */
package com.ixsalia.kyanite.view.productstockmanage

import com.ixsalia.kyanite.entity.StockManageProductEntity

interface IProductStockManageRepository {
    fun clearAll(orderNo:String)
    /**
     * The nullable return type lets an implementation answer null, so callers must handle that
     * case.
     */
    fun getProductCurrentQuantity(productID: Long): Double?
    fun submit(list: List<StockManageProductEntity>?): Boolean
    fun createOrderNo(): String
    fun getOrderNo(): String
    fun getProductList(pageSize: Int, pageIndex: Int, orderNo: String): List<StockManageProductEntity>
    fun searchProduct(filter: String, pageSize: Int, pageIndex: Int, isScan: Boolean): List<StockManageProductEntity>
    fun insertStockManageProduct(productEntity: StockManageProductEntity): Boolean
    fun updateManageProduct(productEntity: StockManageProductEntity): Boolean
    fun delete(productEntity: StockManageProductEntity): Boolean
}

/*
 * Routes stock-count operations through a ProductStockInventoryDataSource that is built from the
 * Context on first use. The repository holds no data and adds no logic of its own. Every override
 * forwards its arguments to that data source and returns its result directly, so results, failures
 * and paging behaviour all come from the data source. The only state is the cached data source,
 * which all calls on one repository instance share.
 */
package com.ixsalia.kyanite.view.productstockinventory

import android.content.Context

import com.ixsalia.kyanite.entity.StockInventoryProductEntity

/**
 * 库存盘点
 */
class ProductStockInventoryRepository(
        private val context: Context
) : IProductStockInventoryRepository {

    /**
     * Stays null until the first call through getClientDataSource, then holds the data source that
     * every method uses.
     */
    private var clientDataSource: IProductStockInventoryRepository? = null

    /**
     * Creates the data source when the field is null and returns the cached one on later calls.
     * The !! cannot fail because the field has just been assigned if it was empty.
     */
    private fun getClientDataSource(): IProductStockInventoryRepository {
        if (clientDataSource == null) {
            clientDataSource = ProductStockInventoryDataSource(
                    context
            )
        }
        return clientDataSource!!
    }

    override fun getOldQuantity(productID: Long): Pair<Boolean, Double> {
        return getClientDataSource().getOldQuantity(productID)
    }

    override fun submit(inventoryOrderID: Long): Boolean {
        return getClientDataSource().submit(inventoryOrderID)
    }

    override fun delete(productEntity: StockInventoryProductEntity, nRelatedID: Long): Boolean {
        return getClientDataSource().delete(productEntity, nRelatedID)
    }

    override fun insertStockInventoryProduct(productEntity: StockInventoryProductEntity, nRelatedID: Long): Boolean {
        return getClientDataSource().insertStockInventoryProduct(productEntity, nRelatedID)
    }

    override fun updateStockInventoryProduct(productEntity: StockInventoryProductEntity, nRelatedID: Long): Boolean {
        return getClientDataSource().updateStockInventoryProduct(productEntity, nRelatedID)
    }

    override fun getTotalProductNum(verifiable: Boolean, orderID: Long): Int {
        return getClientDataSource().getTotalProductNum(verifiable, orderID)
    }

    override fun getNotApprovedOrderID(): Long {
        return getClientDataSource().getNotApprovedOrderID()
    }

    /**
     * pageSize and pageIndex pass straight through with no range checks here, so the data source
     * decides how they map to rows.
     */
    override fun getNotVerifiableProduct(pageSize: Int, pageIndex: Int, orderID: Long): List<StockInventoryProductEntity> {
        return getClientDataSource().getNotVerifiableProduct(pageSize, pageIndex, orderID);
    }

    override fun searchProduct(filter: String, pageSize: Int, pageIndex: Int, orderID: Long, isScan: Boolean): List<StockInventoryProductEntity> {
        return getClientDataSource().searchProduct(filter, pageSize, pageIndex, orderID, isScan)
    }

    override fun getVerifiableProduct(pageSize: Int, pageIndex: Int, orderID: Long): List<StockInventoryProductEntity> {
        return getClientDataSource().getVerifiableProduct(pageSize, pageIndex, orderID);
    }

    override fun createStockInventoryOrder(): Pair<Boolean, Long> {
        return getClientDataSource().createStockInventoryOrder()
    }
}

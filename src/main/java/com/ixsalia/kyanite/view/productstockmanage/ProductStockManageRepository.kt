/*
 * Implements the stock-management contract by forwarding each call to a
 * ProductStockManageRemoteDataSource, created from the Context and the RealmHelper on first use.
 * Every override returns the data source's result directly. Null lists, paging and failures are
 * therefore handled by the data source, not here. The cached data source is the only state, and
 * all calls on one instance share it.
 */
package com.ixsalia.kyanite.view.productstockmanage

import android.content.Context

import com.ixsalia.kyanite.entity.StockManageProductEntity
import com.ixsalia.kyanite.utils.realm.RealmHelper

/**
 * 库存管理
 */
class ProductStockManageRepository(
        private val context: Context,
        private val get: RealmHelper
) : IProductStockManageRepository {

    /**
     * Stays null until getClientDataSource first runs, then holds the single data source that
     * every method reuses.
     */
    private var clientDataSource: IProductStockManageRepository? = null

    override fun clearAll(orderNo: String) {
        getClientDataSource().clearAll(orderNo)
    }

    override fun getProductCurrentQuantity(productID: Long): Double? {
        return getClientDataSource().getProductCurrentQuantity(productID)
    }

    override fun submit(list: List<StockManageProductEntity>?): Boolean {
        return getClientDataSource().submit(list)
    }

    override fun createOrderNo(): String {
        return getClientDataSource().createOrderNo()
    }

    override fun getOrderNo(): String {
        return getClientDataSource().getOrderNo()
    }

    override fun getProductList(pageSize: Int, pageIndex: Int, orderNo: String): List<StockManageProductEntity> {
        return getClientDataSource().getProductList(pageSize, pageIndex, orderNo)
    }

    override fun searchProduct(filter: String, pageSize: Int, pageIndex: Int, isScan: Boolean): List<StockManageProductEntity> {
        return getClientDataSource().searchProduct(filter, pageSize, pageIndex, isScan)
    }

    /**
     * Builds the remote data source only when the field is null, so later calls reuse the same
     * object. The !! is covered because the field was just assigned.
     */
    private fun getClientDataSource(): IProductStockManageRepository {
        if (clientDataSource == null) {
            // Both constructor values, context and get, are handed to the data source unchanged.
            clientDataSource = ProductStockManageRemoteDataSource(
                    context, get
            )
        }
        return clientDataSource!!
    }

    override fun insertStockManageProduct(productEntity: StockManageProductEntity): Boolean {
        return getClientDataSource().insertStockManageProduct(productEntity)
    }

    override fun updateManageProduct(productEntity: StockManageProductEntity): Boolean {
        return getClientDataSource().updateManageProduct(productEntity)
    }

    override fun delete(productEntity: StockManageProductEntity): Boolean {
        return getClientDataSource().delete(productEntity)
    }
}

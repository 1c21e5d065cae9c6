package com.ixsalia.kyanite.view.productstockinventory

import android.content.Context
import android.text.TextUtils
import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.api.ApiException
import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.api.ApiResult
import com.ixsalia.kyanite.entity.StockInventoryProductEntity
import org.json.JSONArray
import org.json.JSONObject

/**
 * 库存盘点: the count order and its lines on the server. A reply with error 400001 (the order is no
 * longer open) or 400002 (an open order exists already) is thrown as an ApiException for the presenter.
 */
class ProductStockInventoryDataSource(
        private val context: Context
) : IProductStockInventoryRepository {

    private fun post(params: Map<String, Any>, url: String): ApiResult {
        val apiClient = ApiHolder.apiClient
        val result = apiClient.post(apiClient.toParams(params), url, 1)
        if (!result.isSuccess && (result.errorCode == 400001 || result.errorCode == 400002)) {
            throw ApiException(result.errorCode, result.message, Throwable(result.message))
        }
        return result
    }

    private fun products(result: ApiResult): List<StockInventoryProductEntity> {
        val list = ArrayList<StockInventoryProductEntity>()
        if (result.isSuccess && !TextUtils.isEmpty(result.message)) {
            val json = JSONArray(result.message)
            for (i in 0 until json.length()) {
                val item = json.getJSONObject(i)
                list.add(StockInventoryProductEntity.Builder()
                        .id(item.optLong("id"))
                        .productID(item.getLong("productID"))
                        .productName(item.optString("productName"))
                        .productBarcode(item.optString("barcode"))
                        .salePrice(item.optDouble("salePrice", 0.0))
                        .stockPrice(item.optDouble("stockPrice", 0.0))
                        .quantity(item.optDouble("quantity", 0.0))
                        .oldStockQuantity(item.optDouble("oldQuantity", 0.0))
                        .inventoryReasonID(item.optInt("reasonID"))
                        .verifiable(item.optBoolean("verifiable"))
                        .build())
            }
        }
        return list
    }

    private fun line(productEntity: StockInventoryProductEntity, nRelatedID: Long): Map<String, Any> = hashMapOf(
            "orderID" to nRelatedID,
            "productID" to productEntity.productID,
            "quantity" to productEntity.quantity,
            "oldQuantity" to productEntity.oldStockQuantity,
            "reasonID" to productEntity.inventoryReasonID)

    override fun getOldQuantity(productID: Long): Pair<Boolean, Double> {
        val result = post(hashMapOf("productID" to productID), ApiEndpoints.productOldQuantityUrl)
        return if (result.isSuccess) Pair(true, JSONObject(result.message).getDouble("quantity")) else Pair(false, 0.0)
    }

    override fun submit(inventoryOrderID: Long): Boolean =
            post(hashMapOf("orderID" to inventoryOrderID), ApiEndpoints.assistantSubmitUrl).isSuccess

    override fun delete(productEntity: StockInventoryProductEntity, nRelatedID: Long): Boolean =
            post(line(productEntity, nRelatedID), ApiEndpoints.inventoryDeleteUrl).isSuccess

    override fun insertStockInventoryProduct(productEntity: StockInventoryProductEntity, nRelatedID: Long): Boolean =
            post(line(productEntity, nRelatedID), ApiEndpoints.inventoryInsertUrl).isSuccess

    override fun updateStockInventoryProduct(productEntity: StockInventoryProductEntity, nRelatedID: Long): Boolean =
            post(line(productEntity, nRelatedID), ApiEndpoints.inventoryUpdateUrl).isSuccess

    override fun getTotalProductNum(verifiable: Boolean, orderID: Long): Int {
        val result = post(hashMapOf("orderID" to orderID),
                if (verifiable) ApiEndpoints.verifiableProductCountUrl else ApiEndpoints.notVerifiableProductCountUrl)
        return if (result.isSuccess) JSONObject(result.message).getInt("count") else 0
    }

    override fun getNotApprovedOrderID(): Long {
        val result = post(HashMap(), ApiEndpoints.chainOrderUrl)
        return if (result.isSuccess) JSONObject(result.message).getLong("orderID") else 0L
    }

    override fun getNotVerifiableProduct(pageSize: Int, pageIndex: Int, orderID: Long): List<StockInventoryProductEntity> =
            products(post(hashMapOf("orderID" to orderID, "limit" to pageSize, "page" to pageIndex, "verifiable" to false),
                    ApiEndpoints.verifiableProductUrl))

    override fun getVerifiableProduct(pageSize: Int, pageIndex: Int, orderID: Long): List<StockInventoryProductEntity> =
            products(post(hashMapOf("orderID" to orderID, "limit" to pageSize, "page" to pageIndex, "verifiable" to true),
                    ApiEndpoints.verifiableProductUrl))

    override fun searchProduct(filter: String, pageSize: Int, pageIndex: Int, orderID: Long, isScan: Boolean): List<StockInventoryProductEntity> =
            products(post(hashMapOf("orderID" to orderID, "keyWord" to filter, "isScan" to isScan, "limit" to pageSize,
                    "page" to pageIndex), ApiEndpoints.searchProductUrl))

    override fun createStockInventoryOrder(): Pair<Boolean, Long> {
        val result = post(HashMap(), ApiEndpoints.createStockInventoryOrderUrl)
        return if (result.isSuccess) Pair(true, JSONObject(result.message).getLong("orderID")) else Pair(false, 0L)
    }
}

/*
 * Keeps a draft stock-in order and its product lines in Realm on the device, and talks to the
 * server to look up stock, search products and submit the order. Local rows are always filtered or
 * stamped with the shop id from the preferences, so each shop sees only its own draft. A typical
 * flow finds an open order with getOrderNo or makes one with createOrderNo, adds lines under that
 * number, pages through them, then sends them with submit and removes them with clearAll. Every
 * local write opens a transaction and, in a finally block, cancels it if it is still open, so a
 * thrown error leaves nothing half-written.
 */
package com.ixsalia.kyanite.view.productstockmanage

import android.content.Context
import android.text.TextUtils
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.api.ApiException
import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.entity.StockManageOrderEntity
import com.ixsalia.kyanite.entity.StockManageProductEntity
import com.ixsalia.kyanite.utils.RealmUtils
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.utils.json.JsonUtils
import com.ixsalia.kyanite.utils.realm.RealmHelper
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class ProductStockManageRemoteDataSource(
    private val context: Context,
    private val realmHelper: RealmHelper
) : IProductStockManageRepository {

    /**
     * Removes the order row and all of its product rows for the current shop in one transaction,
     * so both go or neither does.
     */
    override fun clearAll(orderNo: String) {
        try {
            realmHelper.use {
                beginTransaction()
                where(StockManageOrderEntity::class.java)
                        .equalTo("orderNo", orderNo)
                        .equalTo("shopId", App.application.getPreferenceManager().shopId.toInt())
                        .findFirst()?.deleteFromRealm()
                where(StockManageProductEntity::class.java)
                        .equalTo("sOrderNo", orderNo)
                        .equalTo("shopId", App.application.getPreferenceManager().shopId.toInt())
                        .findAll()
                        .deleteAllFromRealm()
                commitTransaction()
            }
        } finally {
            // roll back a transaction left open by a failure
            realmHelper.use {
                if (isInTransaction) cancelTransaction()
            }
        }
    }

    /**
     * Result is null only when the request fails, after its message is shown. An empty body or an
     * unparsable nStockQty falls through to 0.0, so callers cannot tell "no data" from real zero
     * stock.
     */
    override fun getProductCurrentQuantity(nProductID: Long): Double? {
        val params = HashMap<String, Any>()
        params["productID"] = nProductID
        val apiClient = ApiHolder.apiClient
        val result = apiClient.post(
                apiClient.toParams(params),
                ApiEndpoints.searchOneProductInfoUrl,
                1
        )

        if (result.isSuccess) {
            try {
                if (!TextUtils.isEmpty(result.message)) {
                    return ToastUtils.parseDouble(JSONObject(result.message).getString("nStockQty"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.showMessage(result.message)
            return null
        }
        return 0.0
    }

    /**
     * Picks the first order of the current shop whose stauts is 0 and returns its number. It
     * returns an empty string when there is none or its orderNo is null, which callers can test to
     * decide whether to call createOrderNo.
     */
    override fun getOrderNo(): String {
        val entity = realmHelper.use {
            where(StockManageOrderEntity::class.java)
                .equalTo("stauts", 0)
                .equalTo("shopId", App.application.getPreferenceManager().shopId.toInt())
                .findFirst()
        }
        entity?.let {
            return it.orderNo ?: ""
        }
        return ""
    }

    /**
     * The current time in milliseconds becomes the row's primary key, and the order number comes
     * from ToastUtils.generateOrderNo with the "RK" prefix. The number is returned only after the
     * commit succeeds.
     */
    override fun createOrderNo(): String {
        try {
            return realmHelper.use {
                val orderNo = ToastUtils.generateOrderNo("RK", Date())
                beginTransaction()
                val entity = createObject(
                        StockManageOrderEntity::class.java,
                        System.currentTimeMillis()
                )
                entity.orderNo = orderNo
                entity.shopId = App.application.getPreferenceManager().shopId.toInt()
                commitTransaction()
                orderNo
            }
        } finally {
            realmHelper.use {
                if (isInTransaction) cancelTransaction()
            }
        }
    }

    /**
     * Filters lines by order number and shop, then hands RealmUtils.getLimitList the offset
     * pageSize * pageIndex, so pageIndex counts from zero. For example, pageSize 20 and pageIndex
     * 2 give 40.
     */
    override fun getProductList(
        pageSize: Int,
        pageIndex: Int,
        orderNo: String
    ): List<StockManageProductEntity> {
        return realmHelper.use {
            RealmUtils.getLimitList(
                    where(StockManageProductEntity::class.java)
                            .equalTo("sOrderNo", orderNo)
                            .equalTo("shopId", App.application.getPreferenceManager().shopId.toInt())
                            .findAll()
                    , pageSize * pageIndex, pageSize, this)
        }
    }

    /**
     * A null list still posts, with an empty products array.
     */
    override fun submit(list: List<StockManageProductEntity>?): Boolean {

        val params = HashMap<String, Any>()

        val products = JSONArray()
        list?.let {
            for (product in list) {
                // Each entity is serialised with JsonUtils and parsed back into a JSONObject so it
                // nests inside the array rather than being sent as a string.
                products.put(JSONObject(JsonUtils.toJson(product)))
            }
        }

        params["products"] = products
        params["remark"] = ""
        // Mode 5 is the same value that insertStockManageProduct writes into mMode on every line.
        params["mode"] = 5
        val apiClient = ApiHolder.apiClient

        // Any exception from the post is swallowed and reported as false, the same as a
        // server-side failure.
        return try {
            apiClient.post(
                    apiClient.toBody(params),
                    ApiEndpoints.stockManageUrl,
                    1
            ).isSuccess
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun insertStockManageProduct(productEntity: StockManageProductEntity): Boolean {
        try {
            return realmHelper.use {
                // The duplicate check looks at product id and order number only, not at the shop.
                val existing = where(StockManageProductEntity::class.java)
                        .equalTo("nProductID", productEntity.nProductID)
                        .equalTo("sOrderNo", productEntity.sOrderNo)
                        .findAll()

                if (existing.size > 0) {
                    // Thrown before any transaction opens, so the finally block has nothing to
                    // roll back. The message is meant for the user.
                    throw ApiException(
                            400003,
                            context.getString(R.string.pos_stock_manage_already_select),
                            Throwable("This product has been selected to stock in!")
                    )
                }

                //写入Realm
                beginTransaction()
                // The generated id, mode and shop are also written back to the caller's entity, so
                // later update and delete calls find the row and keep it in this order.
                productEntity.id = System.currentTimeMillis()
                productEntity.mMode = 5
                productEntity.shopId = App.application.getPreferenceManager().shopId.toInt()
                // createObject gives back a managed row keyed by the new id. The fields are copied
                // onto it one by one, so the caller's object itself never becomes managed.
                createObject(
                        StockManageProductEntity::class.java,
                        productEntity.id
                ).also {
                    it.nProductID = productEntity.nProductID
                    it.sBarcode = productEntity.sBarcode
                    it.sProductName = productEntity.sProductName
                    it.nProductQty = productEntity.nProductQty
                    it.fStockPrice = productEntity.fStockPrice
                    it.amount = productEntity.amount
                    it.mMode = 5
                    it.sOrderNo = productEntity.sOrderNo
                    it.shopId = App.application.getPreferenceManager().shopId.toInt()
                }
                commitTransaction()
                true
            }
        } finally {
            realmHelper.use {
                if (isInTransaction) cancelTransaction()
            }
        }
    }

    override fun updateManageProduct(productEntity: StockManageProductEntity): Boolean {
        try {
            return realmHelper.use {
                beginTransaction()
                // Matches on the primary key id, so the entity must carry the id set at insert.
                // Otherwise a second row would be written.
                copyToRealmOrUpdate(productEntity)
                commitTransaction()
                // Refreshes this Realm so queries made just after the update see the committed
                // data.
                refresh()
                true
            }
        } finally {
            realmHelper.use {
                if (isInTransaction) cancelTransaction()
            }
        }
    }

    override fun delete(productEntity: StockManageProductEntity): Boolean {
        realmHelper.use {
            try {
                beginTransaction()
                // Looks the row up by id alone. A missing row is skipped and the method still
                // reports true.
                val entity = where(StockManageProductEntity::class.java)
                        .equalTo("id", productEntity.id)
                        .findFirst()
                entity?.deleteFromRealm()
                commitTransaction()
            } finally {
                if (isInTransaction) cancelTransaction()
            }
        }
        return true
    }

    override fun searchProduct(
        filter: String,
        pageSize: Int,
        pageIndex: Int,
        isScan: Boolean
    ): List<StockManageProductEntity> {
        // The page is sent as given, with no offset math as in getProductList. isScan tells the
        // server the keyword came from a barcode scan.
        val params = HashMap<String, Any>()
        params["limit"] = pageSize
        params["page"] = pageIndex
        params["isScan"] = isScan
        params["keyWord"] = filter
        val apiClient = ApiHolder.apiClient
        val result = apiClient.post(
                apiClient.toParams(params),
                ApiEndpoints.retailListUrl,
                1
        )
        // Built outside the try, so when a parse error stops the loop partway, the products read
        // so far are still returned.
        val list = ArrayList<StockManageProductEntity>()
        if (result.isSuccess) {
            try {
                if (!TextUtils.isEmpty(result.message)) {
                    val jsonList = JSONArray(result.message)
                    for (i in 0 until jsonList.length()) {
                        val json = jsonList.getJSONObject(i)

                        // The new entities are not stored in Realm. They carry only price, id,
                        // barcode and name, with no order number, shop or row id.
                        val product = StockManageProductEntity()
                        product.fStockPrice = json.getDouble("fStockPrice")
                        product.nProductID = json.getLong("nProductID")
                        product.sBarcode = json.getString("sBarcode")
                        product.sProductName = json.getString("sProductName")
                        list.add(product)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A failed request shows its message and yields an empty list, so callers cannot tell
            // it apart from a search with no hits.
            ToastUtils.showMessage(result.message)
        }
        return list
    }

}

/*
 * Implements IProductEditRepository by posting requests through ApiHolder.apiClient to product
 * endpoints and turning the replies into entities, lists or booleans. The two reads catch
 * exceptions, toast the server message on failure, and fall back to an empty entity or list.
 * Create and update share productToMap, which packs an entity into two JSON objects sent as the
 * form fields t_product and t_product_ext1. Both throw ApiException when the server answers with
 * error code 400005. The context supplies the localized strings used in the results and
 * exceptions.
 */
package com.ixsalia.kyanite.view.product.productedit

import android.content.Context
import android.text.TextUtils
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.api.ApiException
import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.utils.JsonUtils as JsonParseUtils
import com.ixsalia.kyanite.utils.PinyinHelper
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.utils.json.JsonUtils as MoshiFacade
import org.json.JSONException
import org.json.JSONObject

class ProductEditRemoteDataSource(private var context: Context) : IProductEditRepository {

    override fun getProductByID(productID: Long): ProductEntity {
        val params = HashMap<String, Any>()
        params["productID"] = productID
        val apiClient = ApiHolder.apiClient
        try {
            val result = apiClient.post(apiClient.buildJsonBody(params), ApiEndpoints.productByIdUrl, 1)
            if (result.isSuccess) {
                // A successful reply with an empty message skips parsing and falls through to the
                // default ProductEntity below.
                if (!TextUtils.isEmpty(result.message)) {
                    return MoshiFacade.fromJson<ProductEntity>(result.message, ProductEntity::class.java)
                }
            } else {
                ToastUtils.show(result.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached on a failed request, an empty success body or any caught exception, so callers
        // get a blank entity rather than null.
        return ProductEntity()
    }

    override fun getProductTypeList(pageSize: Int, pageIndex: Int): ArrayList<ProductTypeEntity> {
        val params = HashMap<String, Any>()
        val apiClient = ApiHolder.apiClient
        try {
            val result = apiClient.post(apiClient.buildJsonBody(params), ApiEndpoints.clientTypesUrl, 1)
            if (result.isSuccess) {
                val jsonList = JsonParseUtils.parseJsonToMapList(result.message)
                val typeList = ArrayList<ProductTypeEntity>()
                // The list always starts with a local entry with ID 500000, labelled by the
                // pos_no_type string.
                typeList.add(ProductTypeEntity(500000, context.getString(R.string.pos_no_type)))

                // Server entries with _id 500000 are dropped so the placeholder appears once, at
                // the head; for server IDs [500000, 7] the result is [500000 (local label), 7]. A
                // missing sFieldName throws, is caught below, and yields an empty list.
                jsonList?.filter { ToastUtils.parseLong(it["_id"]) != 500000L }?.mapTo(typeList) { entity -> ProductTypeEntity(ToastUtils.parseLong(entity["_id"]), entity["sFieldName"]!!) }
                return typeList
            } else {
                ToastUtils.show(result.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ArrayList()
    }

    override fun createProduct(productEntity: ProductEntity?): Boolean {
        // A null entity returns false without sending any request.
        if (productEntity == null) return false
        val productMap = productToMap(productEntity)
        val apiClient = ApiHolder.apiClient
        // This method has no catch block, so anything thrown by post or by productToMap reaches
        // the caller.
        val result = apiClient.post(apiClient.buildFormBody(productMap), ApiEndpoints.retailProductAddUrl, 1)
        return if (result.isSuccess) {
            true
        } else {
            // Code 400005 becomes an ApiException carrying the localized message; any other
            // failure returns false without a toast.
            if (result.errorCode == 400005) throw ApiException(400005, context
                    .getString(R.string.pos_product_has_exit), Throwable("Product already exists!"))
            false
        }
    }

    override fun updateProduct(productEntity: ProductEntity?): Boolean {
        if (productEntity == null) return false
        val productMap = productToMap(productEntity)
        val apiClient = ApiHolder.apiClient
        // Sends the same two-object payload as createProduct; only the endpoint differs.
        val result = apiClient.post(apiClient.buildFormBody(productMap), ApiEndpoints.retailProductEditUrl, 1)
        return if (result.isSuccess) {
            true
        } else {
            if (result.errorCode == 400005) throw ApiException(400005, context
                    .getString(R.string.pos_product_has_exit), Throwable("Product already exists!"))
            false
        }
    }

    override fun deleteProduct(productEntity: ProductEntity?): Boolean {
        if (productEntity == null) return false
        val params = HashMap<String, Any>()
        // Deletion sends only the product ID, under the key sProductID.
        params["sProductID"] = productEntity.ID
        val apiClient = ApiHolder.apiClient
        val result = apiClient.post(apiClient.buildFormBody(params), ApiEndpoints.retailProductDeleteUrl, 1)
        return if (result.isSuccess) {
            true
        } else {
            // Unlike create and update, a failed delete toasts the server message.
            ToastUtils.show(result.message)
            false
        }
    }

    /**
     * A JSONException stops the filling early, so the returned map may lack t_product_ext1 or hold
     * a partly filled t_product.
     */
    private fun productToMap(productEntity: ProductEntity): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        val tProduct = JSONObject()
        val tProductExt = JSONObject()
        try {
            tProduct.put("_id", productEntity.ID)
            tProduct.put("sProductName", productEntity.name)
            // A null barcode is sent as an empty string.
            tProduct.put("sBarcode", if (productEntity.barcode == null) "" else productEntity.barcode)
            tProduct.put("nProductType", productEntity.typeID)
            // status
            tProduct.put("nProductStatus", productEntity.status)
            tProduct.put("nStockQty", productEntity.quantity)
            // purchase price
            tProduct.put("fStockPrice", productEntity.stockPrice)
            // retail price
            tProduct.put("fSalePrice", productEntity.price)
            tProduct.put("fDiscountSalePrice", productEntity.memberPrice)
            tProduct.put("nSpareField3", productEntity.scaleCode)

            val extraJson = JSONObject()
            extraJson.put("ingredientDescription", productEntity.ingredientDescription ?: "")
            extraJson.put("placeOfOrigin", productEntity.placeOfOrigin ?: "")
            extraJson.put("extraCoupon", productEntity.extraCoupon)
            // The extra fields are stored as a serialized JSON string inside sSpareField1, not as
            // a nested object.
            tProduct.put("sSpareField1", extraJson.toString())
            val py = PinyinHelper.getInstance().toPinyin(productEntity.name)
            // pinyin and initials of the name
            tProduct.put("sText", py.pinyin + " " + py.initials)
            // pinyin initials
            tProduct.put("sSpareField2", py.initials)
            tProduct.put("sSpareField4", py.extra)
            params["t_product"] = tProduct

            tProductExt.put("_id", productEntity.ID)
            // shelf life
            tProductExt.put("nSpareField5", String.format("%d", productEntity.guaranteePeriod))
            // specification
            val spec = productEntity.productSpecification
            // A non-empty specification stores the text, the product's own ID and "1". A null or
            // empty one stores "", "0" and "0".
            if (!TextUtils.isEmpty(spec)) {
                tProductExt.put("sSpareField1", spec)
                tProductExt.put("nSpareField4", productEntity.ID)
                tProductExt.put("nSpareField6", "1")
            } else {
                tProductExt.put("sSpareField1", "")
                tProductExt.put("nSpareField4", "0")
                tProductExt.put("nSpareField6", "0")
            }

            tProductExt.put("sSpareField2", productEntity.priceType)
            // The flag is inverted: nSpareField7 is 1 when the product does not take part in
            // member points.
            tProductExt.put("nSpareField7", if (!productEntity.partInMemberPoint) 1 else 0)

            tProductExt.put("nSpareField1", productEntity.plu)
            tProductExt.put("nSpareField2", productEntity.hotKey)
            // The weight flag is sent as 1 or 0.
            tProductExt.put("nSpareField3", if (productEntity.weightFlag) 1 else 0)
            params["t_product_ext1"] = tProductExt
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }
}

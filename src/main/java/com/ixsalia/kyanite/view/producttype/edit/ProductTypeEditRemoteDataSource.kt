/*
 * Talks to the product type endpoints through the shared API client using blocking requests.
 * getProductType fetches one type, builds an entity from the JSON in the response message and
 * throws on any failure. editProductTypeList first asks checkProductType whether the name is
 * already taken, for every operation code including delete. Only then does it send the request to
 * the URL that getOperationTypeUrl picks for the code, and it reports failures as toasts and a
 * false return rather than as exceptions.
 */
package com.ixsalia.kyanite.view.producttype.edit

import android.content.Context
import android.text.TextUtils

import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.api.ApiResult as LqkResponse
import com.ixsalia.kyanite.api.HttpClient2 as OkHttpUtil
import com.ixsalia.kyanite.utils.ToastUtils

import org.json.JSONObject

class ProductTypeEditRemoteDataSource(private var context: Context) : ProductTypeEditRepository {

    override fun getProductType(typeID: Long): ProductTypeEntity {
        val params: HashMap<String, Any?> = hashMapOf<String, Any?>().apply {
            put("typeID", typeID)
        }
        var result: LqkResponse
        val httpClient: OkHttpUtil = ApiHolder.apiClient
        var productTypeEntity: ProductTypeEntity
        try {
            val encodedParam: String = httpClient.encodeParams(params)
            result = httpClient.request(encodedParam, ApiEndpoints.GET_PRODUCT_TYPE_URL, 1)

            if (result.success) {
                val json: String = result.message
                val jsonObject: JSONObject = JSONObject(json)
                // typeId and typeName are required and throw a JSONException when absent, while
                // showOnCash falls back to 0 through optInt.
                val typeId = jsonObject.getLong("typeId")
                val typeName = jsonObject.getString("typeName")

                productTypeEntity = ProductTypeEntity(typeId, typeName).apply {
                    showOnCashValue = jsonObject.optInt("showOnCash")
                }
            } else {
                ToastUtils.showToast(result.message)
                // On a failed response the method throws, so the failure reaches the presenter's
                // error callback.
                throw IllegalStateException(result.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing after logging lets both parse errors and the IllegalStateException reach
            // the caller.
            throw e
        }

        return productTypeEntity
    }

    override fun editProductTypeList(typeEntity: ProductTypeEntity, operationType: Int): Boolean {
        val httpClient: OkHttpUtil = ApiHolder.apiClient
        // The check runs outside the try, but checkProductType catches its own exceptions and
        // returns a failed response instead.
        var result: LqkResponse = checkProductType(typeEntity, httpClient, operationType)
        var isSuccess = false
        try {
            if (result.success) {
                val params: HashMap<String, Any?> = hashMapOf<String, Any?>().apply {
                    // A create always sends type id 0, and update and delete send the entity's own
                    // id.
                    put("type_id", if (operationType == 0) 0L else typeEntity.iD)
                    put("type_name", typeEntity.typeName)
                    // bShowOnCash true is sent as "0" and false as "1".
                    put("is_show_on_cash", if (typeEntity.bShowOnCash) "0" else "1")
                }

                val encodedParam: String = httpClient.encodeParamsWithOptions(params, true, false)
                result = httpClient.request(encodedParam, getOperationTypeUrl(operationType), 1)

                if (result.success) {
                    isSuccess = true
                } else {
                    ToastUtils.showToast(result.message)
                }
            } else {
                ToastUtils.showToast(result.message)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during encoding or the request is swallowed here after a toast, so the
            // method returns false.
            ToastUtils.showToastRes(R.string.pos_msg_unknown_exception)
        }

        return isSuccess
    }

    private fun checkProductType(entity: ProductTypeEntity, httpClient: OkHttpUtil, operationType: Int): LqkResponse {
        val result: LqkResponse
        try {
            val params: HashMap<String, Any?> = hashMapOf<String, Any?>().apply {
                put("isCreate", operationType == 0)
                put("typeName", entity.typeName)
                put("typeID", entity.iD)
            }

            val encodedParam: String = httpClient.encodeParams(params)
            result = httpClient.request(encodedParam, ApiEndpoints.PRODUCT_TYPE_CHECK_URL, 1)

            if (result.success) {
                try {
                    // An empty message, an unparseable one, or one without a positive count is
                    // treated as a pass, and parse errors are only logged.
                    if (!TextUtils.isEmpty(result.message)) {
                        val jsonObject: JSONObject = JSONObject(result.message)
                        // a positive count means a type with this name already exists
                        if (jsonObject.has("count") && jsonObject.getInt("count") > 0) {
                            return LqkResponse(false, 4, App.instance.getString(R.string.pos_product_type_exit))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A passing check always returns a fresh success response and drops the server's
                // message.
                return LqkResponse(true, 4, "")
            }

            // A failed check response is returned unchanged, so its message becomes the toast in
            // editProductTypeList.
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return LqkResponse(false, 4, App.instance.getString(R.string.pos_msg_unknown_exception))
        }
    }

    private fun getOperationTypeUrl(operationType: Int): String = when (operationType) {
        0 -> ApiEndpoints.NEW_PRODUCT_TYPE_URL
        1 -> ApiEndpoints.UPDATE_PRODUCT_TYPE_URL
        2 -> ApiEndpoints.DELETE_PRODUCT_TYPE_URL
        else -> ""
    }

}

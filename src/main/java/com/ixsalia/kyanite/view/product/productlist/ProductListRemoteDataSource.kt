/*
 * Fetches products and product types from the server through ApiHolder.apiClient: it encodes a
 * parameter map, requests an endpoint and parses the reply message as JSON. When the response is
 * not a success, the server's message is shown as a toast. On that path, or on any exception, the
 * method returns an empty list. Product types are built from raw maps, and the 500000 no-type
 * entry always gets its localized name and is always present in a successful result.
 */
package com.ixsalia.kyanite.view.product.productlist

import android.content.Context
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.api.param.ProductListParam
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.utils.JsonUtils as JsonMapUtils
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.utils.json.JsonUtils
import com.squareup.moshi.Types

class ProductListRemoteDataSource(private val context: Context) : IProductListRepository {
    override fun getProductList(pageSize: Int, productListParam: ProductListParam): List<ProductEntity> {
        // Keys are the server's field names; null values from the param object are put into the
        // map as they are.
        val params = HashMap<String, Any?>()
        params["keyWord"] = productListParam.keyWord
        params["isSearch"] = productListParam.isSearch
        params["isScan"] = productListParam.isScan
        params["limit"] = pageSize
        params["sortWay"] = productListParam.sort
        params["page"] = productListParam.page
        params["typeID"] = productListParam.typeID
        val apiClient = ApiHolder.apiClient
        try {
            val results = apiClient.encodeParams(params)
            val retDatas = apiClient.request(results, ApiEndpoints.productInfoUrl, 1)
            if (retDatas.isSuccess) {
                // Moshi needs the runtime type ArrayList<ProductEntity> because generic arguments
                // are erased.
                val type = Types.newParameterizedType(ArrayList::class.java, ProductEntity::class.java)
                return JsonUtils.fromJson(retDatas.message, type)
            } else {
                // When the request fails, message holds the server's error text instead of JSON.
                ToastUtils.show(retDatas.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached after a failed response or any exception, so callers get an empty list in both
        // cases.
        return ArrayList()
    }

    override fun getProductTypeList(pageSize: Int, pageIndex: Int): ArrayList<ProductTypeEntity> {
        val params = HashMap<String, Any>()
        val apiClient = ApiHolder.apiClient
        try {
            val results = apiClient.encodeParams(params)
            val retDatas = apiClient.request(results, ApiEndpoints.clientTypeListUrl, 1)
            if (retDatas.isSuccess) {
                val retDataMapList = JsonMapUtils.parseJsonToMapList(retDatas.message)
                val list = ArrayList<ProductTypeEntity>()
                var hasNoType = false
                // Example: [{_id:7, sFieldName:"Drinks"}] gives [7 Drinks, 500000 with the
                // localized name]; a 500000 entry returned by the server keeps its position but
                // takes the localized name.
                for (map in retDataMapList) {
                    // Null maps in the parsed list are skipped.
                    map?.let {
                        val id = ToastUtils.parseLong(it["_id"])
                        val name: String?
                        // 500000 is the id of the default "no type" category
                        if (500000L == id) {
                            hasNoType = true
                            name = context.resources.getString(R.string.pos_no_type)
                        } else {
                            name = it["sFieldName"]
                        }
                        // If sFieldName is missing, name!! throws, and the catch below drops every
                        // type parsed so far and returns an empty list.
                        list.add(ProductTypeEntity(id, name!!))
                    }
                }
                // The no-type entry is appended last when the server did not return it, even when
                // the server returns no types.
                if (!hasNoType) {
                    list.add(ProductTypeEntity(500000L, context.resources.getString(R.string.pos_no_type)))
                }
                return list
            } else {
                ToastUtils.show(retDatas.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ArrayList()
    }
}

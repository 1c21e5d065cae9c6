package com.ixsalia.kyanite.view.producttype.list

import android.content.Context
import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.utils.JsonUtils
import com.ixsalia.kyanite.utils.parseInt
import com.ixsalia.kyanite.utils.parseLong
import com.ixsalia.kyanite.utils.showToast

/**
 * 从远程服务器获取商品类型列表的类
 * Class for obtaining the product type list from the remote server
 */
class ProductTypeRemoteDataSource(private var context: Context) : ProductTypeListSource {
    /**
     * A failed request or a parse error is rethrown to the caller; a non-success response shows its
     * message and yields an empty list.
     */
    override fun getProductTypeList(pageSize: Int, pageIndex: Int): List<ProductTypeEntity> {
        val params = HashMap<String, Any>()
        params["limit"] = pageSize
        params["page"] = pageIndex
        val apiClient = ApiHolder.apiClient
        try {
            val reqBaseParam = apiClient.encodeParams(params)
            val response = apiClient.request(reqBaseParam, ApiEndpoints.typesUrl, 1)
            if (response.isSuccess) {
                val list = JsonUtils.parseJsonToMapList(response.message)
                val productTypes = arrayListOf<ProductTypeEntity>()

                //进行判空
                if (list != null) {
                    //进行循环，将读取的字段赋值
                    for (item in list) {
                        // typeName uses !!, so an item without "typeName" throws here; the catch
                        // below then rethrows it to the caller.
                        val type = ProductTypeEntity(typeId = item["typeId"].parseLong(),
                                typeName = item["typeName"]!!)
                        type.showOnCashValue = item["showOnCash"].parseInt()

                        productTypes.add(type)
                    }
                }
                // A null parse result still returns an empty list here.
                return productTypes
            } else {
                //Error
                response.message.showToast()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return arrayListOf()
    }

}

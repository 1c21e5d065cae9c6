package com.ixsalia.kyanite.view.product.productlist.clothproduct

import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.api.param.ProductListParam
import com.ixsalia.kyanite.utils.JsonUtils
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.view.product.productlist.base.ProductListPresenter

/**
 * Clothes, from the product common query: rows of id, name, salePrice, stockAmount and sSpareField1
 * (the pictures). A refused query shows its message and gives no rows.
 */
class ClothProductListPresenter : ProductListPresenter<Map<String, String>>() {
    override fun loadPage(param: ProductListParam): List<Map<String, String>> {
        val params = linkedMapOf<String, Any?>("keyWord" to param.keyWord, "isSearch" to param.isSearch,
                "isScan" to param.isScan, "limit" to pageSize, "sortWay" to param.sort, "page" to param.page, "typeID" to param.typeID)
        val apiClient = ApiHolder.apiClient
        val result = apiClient.request(apiClient.encodeParams(params), ApiEndpoints.productCommonQueryUrl, 1)
        if (!result.isSuccess) {
            ToastUtils.show(result.message)
            return ArrayList()
        }
        return JsonUtils.parseJsonToMapList(result.message)
    }
}

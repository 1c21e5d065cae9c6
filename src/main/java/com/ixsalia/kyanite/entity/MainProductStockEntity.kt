package com.ixsalia.kyanite.entity

import com.squareup.moshi.JsonClass

/**
 * The stock summary of the shop; read through MainProductStockEntityJsonAdapter.
 */
@JsonClass(generateAdapter = true)
class MainProductStockEntity {
    var singleGoodsAmount: Double? = null
    var stockAmount: Double? = null
    var stockTotalCostPrice: Double? = null
    var stockTotalSalePrice: Double? = null
}

package com.ixsalia.kyanite.utils.json

import com.squareup.moshi.JsonClass

/**
 * One product as the server sends it (read by ProductJsonJsonAdapter, turned into a ProductEntity by ProductJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class ProductJson(
        val productID: Long = 0,
        val productName: String? = null,
        val salePrice: Double? = null,
        val stockQty: Double? = null,
        val productStatus: Int = 600001,
        val productType: Long = 500000,
        val typeName: String = "",
        val productNumber: String? = null,
        val memberPrice: Double? = null,
        val nFoodCategory: Int = 0,
        val name2: String? = null,
        val barcode: String? = null,
        val stockPrice: String? = null,
        val spareField1: String? = null,
        val topSort: Int = 0,
        val plu: Int = 0,
        val hotKey: Int = 0,
        val weightFlag: Int = 0,
        val guaranteePeriod: Int = 0,
        val partInMemberPoint: Int = 0,
        val priceType: String? = null,
        val productSpecification: String? = null
)

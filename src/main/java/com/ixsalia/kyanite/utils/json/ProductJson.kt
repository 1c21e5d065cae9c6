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
        val productSpecification: String? = null,
        // the clothes product's shape (ClothEditProductJsonAdapter): its own names and the colour x size variants
        val id: Long = 0,
        val name: String? = null,
        val barCode: String? = null,
        val typeID: Long = 500000,
        val children: List<ProductJsonItem>? = null
) {
    /** One colour x size variant of a clothes product, with its stock. */
    data class ProductJsonItem(
            val colorID: Long = 0,
            val colorName: String? = null,
            val colorValue: String? = null,
            val sizeID: Long = 0,
            val sizeValue: String? = null,
            val sizeParentID: Long? = null,
            val stockQuantity: Double? = null,
            val childrenProductID: String? = null
    )
}

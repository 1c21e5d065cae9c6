package com.ixsalia.kyanite.utils.json

import com.squareup.moshi.JsonClass

/**
 * One product type as the server sends it; showOnCash "0" = shown on the cash screen.
 */
@JsonClass(generateAdapter = true)
data class ProductTypeJson(
        val typeId: Long = 0,
        val typeName: String = "",
        val showOnCash: String = "0"
)

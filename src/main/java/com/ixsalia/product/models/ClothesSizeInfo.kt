package com.ixsalia.product.models

import java.io.Serializable

/**
 * One colour x size variant of a clothes product: its stock quantity, whether it is new (not yet
 * on the server) and the id of the variant product (0 while new).
 */
data class ClothesSizeInfo(
        var color: ColorInfo,
        var size: SizeInfo,
        var qty: Int = 0,
        var isNew: Boolean = true,
        var id: Long = 0L
) : Serializable

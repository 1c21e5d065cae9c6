package com.ixsalia.product.models

import com.ixsalia.basic.RootApplication
import com.ixsalia.infrastructure.R

/**
 * The built-in sizes: key is the size code, value its shown name.
 */
enum class ClothesSize(val key: Long, private val nameRes: Int) {
    CLOTHES_AVG(0L, R.string.clothes_size_avg);

    val value: String
        get() = RootApplication.getInstance().getString(nameRes)
}

/** The name the product screens use for the built-in sizes. */
object SizeCategory {
    @JvmField
    val CLOTHES_AVG = ClothesSize.CLOTHES_AVG
}

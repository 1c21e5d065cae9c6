package com.ixsalia.kyanite.entity

import android.databinding.BaseObservable

/**
 * A product type of the shop. showOnCashValue is the server's flag: 0 = shown on the cash screen.
 */
class ProductTypeEntity(typeId: Long, typeName: String) : BaseObservable() {
    var iD: Long = typeId

    val id: Long
        get() = iD

    var typeName: String = typeName

    var showOnCashValue: Int = 0

    var bShowOnCash: Boolean
        get() = showOnCashValue == 0
        set(value) {
            showOnCashValue = if (value) 0 else 1
        }
}

/*
 * Holds one product's stock record as a Realm model, with Moshi mapping each annotated field from
 * the JSON key given in its @Json name; Realm needs the class open to subclass it.
 */
package com.ixsalia.kyanite.entity

import android.support.annotation.Keep

import com.squareup.moshi.Json

import io.realm.RealmObject

@Keep
open class StockManageProductEntity : RealmObject() {
    var id: Long = 0L
    @Json(name = "nProductID")
    var nProductID: Long = 0

    var shopId: Int = 0

    @Json(name = "sBarcode")
    var sBarcode: String? = null

    @Json(name = "sProductName")
    var sProductName: String? = null

    @Json(name = "nProductQty")
    var nProductQty: Double = 0.toDouble()

    @Json(name = "fStockPrice")
    var fStockPrice: Double = 0.toDouble()

    @Json(name = "amount")
    var amount: Double = 0.toDouble()

    @Json(name = "mMode")
    var mMode: Int = 0

    /**
     * Unlike the other fields this has no default, so reading it before it is assigned throws.
     */
    @Json(name = "sOrderNo")
    lateinit var sOrderNo: String
}

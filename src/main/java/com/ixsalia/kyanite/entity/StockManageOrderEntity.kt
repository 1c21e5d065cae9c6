package com.ixsalia.kyanite.entity

import android.support.annotation.Keep
import io.realm.RealmObject

/**
 * The local draft of a stock in/out order ("RK..."): stauts 0 while open, 1 once submitted. The
 * primary key id is the creation time.
 */
@Keep
open class StockManageOrderEntity : RealmObject() {
    var id: Long = 0L

    var orderNo: String? = null

    var shopId: Int = 0

    var stauts: Int = 0
}

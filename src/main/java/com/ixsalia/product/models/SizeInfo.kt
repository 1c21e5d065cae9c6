/*
 * Holds one clothing size choice: a display name, a numeric code, selection and clickability
 * flags, and a groupID serialized under the "type" key.
 */
package com.ixsalia.product.models

import com.ixsalia.basic.RootApplication
import com.ixsalia.infrastructure.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SizeInfo constructor(
        @Json(name = "name") var name: String = RootApplication.getInstance().getString(R.string.none),//code对应的尺码的名字
        @Json(name = "code") var code: Long = -1535456833311L,//码值

        var selected: Boolean = false, //是否被选中

        val clickable: Boolean = true
) : Serializable {
    /**
     * Declared outside the primary constructor, so equals, hashCode, toString and copy ignore it,
     * and copy resets it to 0L.
     */
    @Json(name = "type")
    var groupID: Long? = 0L //类型

    constructor(clothesSize: ClothesSize) : this(clothesSize.value, clothesSize.key, false, true)

    constructor(name: String, code: Long, selected: Boolean, clickable: Boolean, groupID: Long?) :
            this(name, code, selected, clickable) {
        this.groupID = groupID
    }
}

/*
 * Moshi adapter pair. fromJson builds a ProductTypeEntity from a ProductTypeJson, using the
 * pos_no_type string resource as the name for type id 500000. toJson writes a ProductEntity as an
 * object holding only its ID under `_id`.
 */
package com.ixsalia.kyanite.utils.json

import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class ProductTypeJsonAdapter {

    /**
     * [ProductTypeJson] -> [ProductTypeEntity]
     */
    @FromJson
    fun fromJson(reader: ProductTypeJson): ProductTypeEntity {
        val ProductTypeEntity = ProductTypeEntity(reader.typeId,
                if (500000L == reader.typeId)
                    App.application.resources.getString(R.string.pos_no_type)
                else
                    reader.typeName)
        // The flag is true only when showOnCash is exactly the string "0"; any other value, null
        // included, gives false.
        ProductTypeEntity.bShowOnCash = "0" == reader.showOnCash

        return ProductTypeEntity
    }

    /**
     * Writes the id of a [ProductEntity] as `_id`.
     */
    @ToJson
    fun toJson(writer: JsonWriter, value: ProductEntity) {
        writer.beginObject()
        writer.name("_id")
        writer.value(value.ID)
        writer.endObject()

    }
}

package com.ixsalia.kyanite.utils.json

import com.squareup.moshi.JsonReader

/**
 * Reads the variants of a clothes product (ProductJson.children): an array of objects, numbers
 * and texts taken in either form; unknown names are skipped, a null array gives null.
 */
object ProductJsonItemReader {
    private val options = JsonReader.Options.of("colorID", "colorName", "colorValue", "sizeID", "sizeValue",
            "sizeParentID", "stockQuantity", "childrenProductID")

    fun readList(reader: JsonReader): List<ProductJson.ProductJsonItem>? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<List<ProductJson.ProductJsonItem>>()
        val list = ArrayList<ProductJson.ProductJsonItem>()
        reader.beginArray()
        while (reader.hasNext()) list.add(read(reader))
        reader.endArray()
        return list
    }

    private fun text(reader: JsonReader): String? =
            if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

    private fun read(reader: JsonReader): ProductJson.ProductJsonItem {
        var item = ProductJson.ProductJsonItem()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> item = item.copy(colorID = text(reader)?.toLongOrNull() ?: 0)
                1 -> item = item.copy(colorName = text(reader))
                2 -> item = item.copy(colorValue = text(reader))
                3 -> item = item.copy(sizeID = text(reader)?.toLongOrNull() ?: 0)
                4 -> item = item.copy(sizeValue = text(reader))
                5 -> item = item.copy(sizeParentID = text(reader)?.toLongOrNull())
                6 -> item = item.copy(stockQuantity = text(reader)?.toDoubleOrNull())
                7 -> item = item.copy(childrenProductID = text(reader))
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return item
    }
}

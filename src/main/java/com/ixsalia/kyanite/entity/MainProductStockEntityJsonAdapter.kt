/*
 * Moshi adapter that reads and writes MainProductStockEntity as a JSON object with four nullable
 * number fields. fromJson notes which known keys appear, then builds a default entity and
 * overwrites only those fields. An explicit null in the JSON therefore replaces a default, while a
 * missing key keeps it. toJson writes the four names in a fixed order, and unknown keys are
 * skipped when reading.
 */
package com.ixsalia.kyanite.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MainProductStockEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MainProductStockEntity>() {

    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "singleGoodsAmount",
            "stockAmount",
            "stockTotalCostPrice",
            "stockTotalSalePrice"
    )

    /**
     * One shared adapter handles all four fields; the name argument is only a label for Moshi's
     * error messages.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "singleGoodsAmount")


    override fun fromJson(reader: JsonReader): MainProductStockEntity {
        var singleGoodsAmount: Double? = null
        var stockAmount: Double? = null
        var stockTotalCostPrice: Double? = null
        var stockTotalSalePrice: Double? = null

        // Each flag is set once its key is read, even if the value is null, so an explicit null
        // can be told apart from a missing key.
        var single_singleGoodsAmount = false
        var single_stockAmount = false
        var single_stockTotalCostPrice = false
        var single_stockTotalSalePrice = false
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, each read overwrites the last, so the final value wins.
            when (reader.selectName(options)) {
                0 -> {
                    singleGoodsAmount = nullableDoubleAdapter.fromJson(reader)
                    single_singleGoodsAmount = true
                }
                1 -> {
                    stockAmount = nullableDoubleAdapter.fromJson(reader)
                    single_stockAmount = true
                }
                2 -> {
                    stockTotalCostPrice = nullableDoubleAdapter.fromJson(reader)
                    single_stockTotalCostPrice = true

                }
                3 -> {
                    stockTotalSalePrice = nullableDoubleAdapter.fromJson(reader)
                    single_stockTotalSalePrice = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields absent from the JSON keep the entity's default values
        return MainProductStockEntity()
                .let {
                    // Example: for {"stockAmount":null}, stockAmount becomes null and the other
                    // three keep the values the entity's constructor gives them.
                    it.singleGoodsAmount = if (!single_singleGoodsAmount) it.singleGoodsAmount else singleGoodsAmount
                    it.stockAmount = if (!single_stockAmount) it.stockAmount else stockAmount
                    it.stockTotalCostPrice = if (!single_stockTotalCostPrice) it.stockTotalCostPrice else stockTotalCostPrice
                    it.stockTotalSalePrice = if (!single_stockTotalSalePrice) it.stockTotalSalePrice else stockTotalSalePrice

                    return@let it
                }
    }

    override fun toJson(writer: JsonWriter, value: MainProductStockEntity?) {
        // Null entities are rejected; writing a null needs the nullSafe wrapper the message names.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("singleGoodsAmount")
        nullableDoubleAdapter.toJson(writer, value.singleGoodsAmount)
        writer.name("stockAmount")
        nullableDoubleAdapter.toJson(writer, value.stockAmount)
        writer.name("stockTotalCostPrice")
        nullableDoubleAdapter.toJson(writer, value.stockTotalCostPrice)
        writer.name("stockTotalSalePrice")
        nullableDoubleAdapter.toJson(writer, value.stockTotalSalePrice)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MainProductStockEntity)"
}

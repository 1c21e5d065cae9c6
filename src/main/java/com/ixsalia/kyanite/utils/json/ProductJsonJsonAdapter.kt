/*
 * Streams ProductJson to and from JSON by hand with Moshi's JsonReader and JsonWriter. Reading
 * matches each key against a fixed option list and stores values in locals. It then overlays them
 * on a default ProductJson() through copy(), so keys absent from the input keep their defaults.
 * Two schemes track presence. Nullable properties carry a *Set flag, so an explicit null differs
 * from a missing key. Non-null properties use null to mean "not seen" and throw JsonDataException
 * on a JSON null. Writing emits only the 22 product keys, never id, name, barCode, typeID or
 * children.
 */
package com.ixsalia.kyanite.utils.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ProductJson>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must stay in this order. "barcode" and "barCode" match separately and fill different
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productID", "productName", "salePrice", "stockQty",
            "productStatus", "productType", "typeName", "productNumber", "memberPrice", "nFoodCategory",
            "name2", "barcode", "stockPrice", "spareField1", "topSort", "plu", "hotKey", "weightFlag",
            "guaranteePeriod", "partInMemberPoint", "priceType", "productSpecification",
            "id", "name", "barCode", "typeID", "children")

    /**
     * One Long adapter serves productID, productType, id and typeID.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "productID")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "productName")

    /**
     * javaObjectType requests the boxed Double, so JSON null can be read as Kotlin null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "salePrice")

    /**
     * This non-null Int adapter is shared by every Int property, including productStatus, topSort
     * and weightFlag.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "productStatus")

    /**
     * A non-null String adapter is used only for typeName, which therefore rejects JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "typeName")

    /**
     * Every local starts as null or false, meaning "key not seen yet". A repeated key simply
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ProductJson {
        var result: ProductJson
        reader.beginObject()
        var productID: Long? = null
        var productName: String? = null
        var productNameSet = false
        var salePrice: Double? = null
        var salePriceSet = false
        var stockQty: Double? = null
        var stockQtySet = false
        var productStatus: Int? = null
        var productType: Long? = null
        var typeName: String? = null
        var productNumber: String? = null
        var productNumberSet = false
        var memberPrice: Double? = null
        var memberPriceSet = false
        var nFoodCategory: Int? = null
        var name2: String? = null
        var name2Set = false
        var barcode: String? = null
        var barcodeSet = false
        var stockPrice: String? = null
        var stockPriceSet = false
        var spareField1: String? = null
        var spareField1Set = false
        var topSort: Int? = null
        var plu: Int? = null
        var hotKey: Int? = null
        var weightFlag: Int? = null
        var guaranteePeriod: Int? = null
        var partInMemberPoint: Int? = null
        var priceType: String? = null
        var priceTypeSet = false
        var productSpecification: String? = null
        var productSpecificationSet = false
        var id: Long? = null
        var name: String? = null
        var barCode: String? = null
        var typeID: Long? = null
        var children: List<ProductJson.ProductJsonItem>? = null
        while (reader.hasNext()) {
	        // selectName returns the matching index in options, or -1 for a name not in the list.
	        when (reader.selectName(this.options)) {
                // For a non-null property, an explicit JSON null fails with the reader path. For
                // example, {"productID": null} throws at "$.productID".
                0 -> productID = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'productID' was null at ${reader.path}")
                // Setting the flag records that the key appeared, even when its value is null.
                1 -> {
                    productName = nullableStringAdapter.fromJson(reader)
                    productNameSet = true
                }
                2 -> {
                    salePrice = nullableDoubleAdapter.fromJson(reader)
                    salePriceSet = true
                }
                3 -> {
                    stockQty = nullableDoubleAdapter.fromJson(reader)
                    stockQtySet = true
                }
                4 -> productStatus = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'productStatus' was null at ${reader.path}")
                5 -> productType = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'productType' was null at ${reader.path}")
                6 -> typeName = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'typeName' was null at ${reader.path}")
                7 -> {
                    productNumber = nullableStringAdapter.fromJson(reader)
                    productNumberSet = true
                }
                8 -> {
                    memberPrice = nullableDoubleAdapter.fromJson(reader)
                    memberPriceSet = true
                }
                9 -> nFoodCategory = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'nFoodCategory' was null at ${reader.path}")
                10 -> {
                    name2 = nullableStringAdapter.fromJson(reader)
                    name2Set = true
                }
                11 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                    barcodeSet = true
                }
                12 -> {
                    stockPrice = nullableStringAdapter.fromJson(reader)
                    stockPriceSet = true
                }
                13 -> {
                    spareField1 = nullableStringAdapter.fromJson(reader)
                    spareField1Set = true
                }
                14 -> topSort = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'topSort' was null at ${reader.path}")
                15 -> plu = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'plu' was null at ${reader.path}")
                16 -> hotKey = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'hotKey' was null at ${reader.path}")
                17 -> weightFlag = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'weightFlag' was null at ${reader.path}")
                18 -> guaranteePeriod = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'guaranteePeriod' was null at ${reader.path}")
                19 -> partInMemberPoint = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'partInMemberPoint' was null at ${reader.path}")
                20 -> {
                    priceType = nullableStringAdapter.fromJson(reader)
                    priceTypeSet = true
                }
                21 -> {
                    productSpecification = nullableStringAdapter.fromJson(reader)
                    productSpecificationSet = true
                }
                // id and typeID have no null check. A JSON null leaves them null, and the copy
                // below then falls back to the defaults.
                22 -> id = longAdapter.fromJson(reader)
                23 -> name = nullableStringAdapter.fromJson(reader)
                24 -> barCode = nullableStringAdapter.fromJson(reader)
                25 -> typeID = longAdapter.fromJson(reader)
                // The nested list is parsed by ProductJsonItemReader.readList instead of a Moshi
                // adapter.
                26 -> children = ProductJsonItemReader.readList(reader)
	            -1 -> {
		            // Unknown name, skip it.
		            reader.skipName()
		            // Skipping both name and value keeps the reader aligned, so unexpected keys do
		            // not abort parsing.
		            reader.skipValue()
	            }
            }
        }
        reader.endObject()
        // The default instance supplies the value for every property the input did not provide.
        result = ProductJson()
        // Fields absent from the JSON keep the defaults of ProductJson()
        return result.copy(
                productID = productID ?: result.productID,
                productName = if (productNameSet) productName else result.productName,
                salePrice = if (salePriceSet) salePrice else result.salePrice,
                stockQty = if (stockQtySet) stockQty else result.stockQty,
                productStatus = productStatus ?: result.productStatus,
                productType = productType ?: result.productType,
                typeName = typeName ?: result.typeName,
                productNumber = if (productNumberSet) productNumber else result.productNumber,
                memberPrice = if (memberPriceSet) memberPrice else result.memberPrice,
                nFoodCategory = nFoodCategory ?: result.nFoodCategory,
                name2 = if (name2Set) name2 else result.name2,
                barcode = if (barcodeSet) barcode else result.barcode,
                stockPrice = if (stockPriceSet) stockPrice else result.stockPrice,
                spareField1 = if (spareField1Set) spareField1 else result.spareField1,
                topSort = topSort ?: result.topSort,
                plu = plu ?: result.plu,
                hotKey = hotKey ?: result.hotKey,
                weightFlag = weightFlag ?: result.weightFlag,
                guaranteePeriod = guaranteePeriod ?: result.guaranteePeriod,
                partInMemberPoint = partInMemberPoint ?: result.partInMemberPoint,
                priceType = if (priceTypeSet) priceType else result.priceType,
                productSpecification = if (productSpecificationSet) productSpecification else result.productSpecification,
                id = id ?: result.id, name = name, barCode = barCode, typeID = typeID ?: result.typeID, children = children
        )
    }

    /**
     * Null input is rejected, and callers needing null support must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ProductJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options. Non-null properties go through the
        // non-null adapters, and nullable ones through the nullable adapters.
        writer.beginObject()
        writer.name("productID")
        longAdapter.toJson(writer, value.productID)

        writer.name("productName")
        nullableStringAdapter.toJson(writer, value.productName)

        writer.name("salePrice")
        nullableDoubleAdapter.toJson(writer, value.salePrice)

        writer.name("stockQty")
        nullableDoubleAdapter.toJson(writer, value.stockQty)

        writer.name("productStatus")
        intAdapter.toJson(writer, value.productStatus)

        writer.name("productType")
        longAdapter.toJson(writer, value.productType)

        writer.name("typeName")
        stringAdapter.toJson(writer, value.typeName)

        writer.name("productNumber")
        nullableStringAdapter.toJson(writer, value.productNumber)

        writer.name("memberPrice")
        nullableDoubleAdapter.toJson(writer, value.memberPrice)

        writer.name("nFoodCategory")
        intAdapter.toJson(writer, value.nFoodCategory)

        writer.name("name2")
        nullableStringAdapter.toJson(writer, value.name2)

        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value.barcode)

        writer.name("stockPrice")
        nullableStringAdapter.toJson(writer, value.stockPrice)

        writer.name("spareField1")
        nullableStringAdapter.toJson(writer, value.spareField1)

        writer.name("topSort")
        intAdapter.toJson(writer, value.topSort)

        writer.name("plu")
        intAdapter.toJson(writer, value.plu)

        writer.name("hotKey")
        intAdapter.toJson(writer, value.hotKey)

        writer.name("weightFlag")
        intAdapter.toJson(writer, value.weightFlag)

        writer.name("guaranteePeriod")
        intAdapter.toJson(writer, value.guaranteePeriod)

        writer.name("partInMemberPoint")
        intAdapter.toJson(writer, value.partInMemberPoint)

        writer.name("priceType")
        nullableStringAdapter.toJson(writer, value.priceType)

        writer.name("productSpecification")
        nullableStringAdapter.toJson(writer, value.productSpecification)
        // id, name, barCode, typeID and children are not written, so writing then reading a
        // ProductJson drops them to defaults or null.
        writer.endObject()
    }

    /**
     * This label identifies the adapter in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProductJson)"
}

/*
 * Converts a decoded ProductJson into the app's ProductEntity and writes a ProductEntity back out
 * as a one-field JSON object. For fromJson to run, Moshi must first be able to read ProductJson
 * itself, which ProductJsonJsonAdapter does. Reading copies fields across, maps two status codes
 * and the no-type id to localized strings through App.instance resources, and unpacks extra
 * attributes from the spareField1 JSON string.
 */
package com.ixsalia.kyanite.utils.json

import android.text.TextUtils
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.utils.parseDouble
import com.ixsalia.kyanite.utils.parseInt
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.json.JSONObject

class ProductJsonAdapter {

	@FromJson
	fun fromJson(reader: ProductJson): ProductEntity {
		val productEntity = ProductEntity()

		// Nullable numeric fields overwrite the entity's defaults only when they are present, so a
		// null salePrice leaves price untouched.
		reader.salePrice?.let { productEntity.price = it }
		productEntity.ID = reader.productID
		productEntity.name = reader.productName
		reader.stockQty?.let { productEntity.quantity = it }
		productEntity.status = reader.productStatus
		// Any status other than 600001 or 600004 leaves statusString at the entity's default.
		when (reader.productStatus) {
			600001 -> productEntity.statusString = App.instance.resources.getString(R.string.product_status_normal)
			600004 -> productEntity.statusString = App.instance.resources.getString(R.string.product_status_drop)
		}
		productEntity.typeID = reader.productType
		// 500000 is the type id of products without a type
		productEntity.typeName = if (reader.productType == 500000L) App.instance.resources.getString(R.string.pos_no_type) else reader.typeName
		productEntity.code = reader.productNumber
		reader.memberPrice?.let { productEntity.memberPrice = it }
		productEntity.nCategory = reader.nFoodCategory
		productEntity.name2 = reader.name2
		productEntity.barcode = reader.barcode
		productEntity.stockPrice = reader.stockPrice.parseDouble()
		// spareField1 holds a JSON object as text. A non-JSON string makes JSONObject throw, and
		// missing keys fall back to "" or 0.
		if (TextUtils.isEmpty(reader.spareField1).not()) {
			JSONObject(reader.spareField1).let {
				productEntity.placeOfOrigin = it.optString("placeOfOrigin", "")
				productEntity.ingredientDescription = it.optString("ingredientDescription", "")
				productEntity.extraCoupon = it.optInt("extraCoupon", 0)
			}
		}
		productEntity.topSort = reader.topSort
		productEntity.plu = reader.plu
		productEntity.hotKey = reader.hotKey
		// Any nonzero weightFlag counts as true, for example 2 gives true.
		productEntity.weightFlag = reader.weightFlag != 0
		productEntity.guaranteePeriod = reader.guaranteePeriod
		// This flag is inverted: it is true only when partInMemberPoint is 0.
		productEntity.partInMemberPoint = reader.partInMemberPoint == 0
		productEntity.priceType = reader.priceType.parseInt()
		productEntity.productSpecification = reader.productSpecification
		return productEntity
	}

	/**
	 * Only the ID is written, under "_id", so this output cannot be read back through fromJson.
	 */
	@ToJson
	fun toJson(writer: JsonWriter, value: ProductEntity) {
		writer.beginObject()
		writer.name("_id").value(value.ID)
		writer.endObject()
	}
}

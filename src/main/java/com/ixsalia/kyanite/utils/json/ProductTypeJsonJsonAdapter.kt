/*
 * Converts ProductTypeJson to and from JSON objects with Moshi. The constructor builds the key
 * list and the delegate adapters, which fromJson and toJson both share. fromJson reads each known
 * key into a nullable local and skips unknown keys. It then copies the read values over a
 * default-constructed ProductTypeJson, so a missing key keeps its default value. toJson always
 * writes all three keys in a fixed order and rejects a null object.
 */
package com.ixsalia.kyanite.utils.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductTypeJsonJsonAdapter : JsonAdapter<ProductTypeJson> {
  /**
   * Key order fixes the indices that selectName returns: typeId is 0, typeName is 1 and showOnCash
   * is 2.
   */
  private val options: JsonReader.Options

  private val longAdapter: JsonAdapter<Long>

  private val stringAdapter: JsonAdapter<String>

  constructor(moshi: Moshi) {
    options = JsonReader.Options.of("typeId", "typeName", "showOnCash")
    longAdapter = moshi.adapter<Long>(
      Long::class.java,
      emptySet() ,
      "typeId"
    )
    // The same String adapter decodes and encodes both typeName and showOnCash.
    stringAdapter = moshi.adapter<String>(
      String::class.java,
      emptySet() ,
      "typeName"
    )
  }

  public override fun fromJson(reader: JsonReader): ProductTypeJson {
    var typeId: Long? = null
    var typeName: String? = null
    var showOnCash: String? = null
    reader.beginObject();
    while (reader.hasNext()) {
      // selectName returns the index of a known key, or -1 for any other key.
      when (reader.selectName(options)) {
        // A key that is present with an explicit JSON null throws, while a key that is absent
        // falls back to the default.
        0 -> typeId = longAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'typeId' was null at ${reader.path}")
        1 -> typeName = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'typeName' was null at ${reader.path}")
        2 -> showOnCash = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'showOnCash' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject();
    // For example, {"typeId":5} gives typeId 5, and typeName and showOnCash keep the defaults of
    // this empty instance.
    val result = ProductTypeJson()
    return result.copy(
        typeId = typeId ?: result.typeId,
        typeName = typeName ?: result.typeName,
        showOnCash = showOnCash ?: result.showOnCash
    )
  }

  public override fun toJson(writer: JsonWriter, value: ProductTypeJson?):
      Unit {
    // To serialize a nullable value, wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject();
    writer.name("typeId");
    longAdapter.toJson(writer, value.typeId)
    writer.name("typeName");
    stringAdapter.toJson(writer, value.typeName)
    writer.name("showOnCash");
    stringAdapter.toJson(writer, value.showOnCash)
    writer.endObject();
  }

  public override fun toString(): String {
    return buildString(36) { append("GeneratedJsonAdapter(").append("ProductTypeJson").append(')') }
  }
}

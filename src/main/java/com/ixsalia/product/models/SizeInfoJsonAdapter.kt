/*
 * Reads and writes SizeInfo as a JSON object with the keys name, code, selected, clickable and
 * type, where type maps to groupID. The delegate adapters come from the Moshi instance once, and
 * booleanAdapter serves both flags. readInfo fills any missing keys from a default SizeInfo. It
 * sets groupID in a separate step, because that property lies outside the primary constructor and
 * copy cannot carry it.
 */
package com.ixsalia.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SizeInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SizeInfo>() {
    /**
     * selectName returns a key's index in this list, so the branch numbers 0 to 4 in readInfo
     * depend on this order.
     */
    private val options = JsonReader.Options.of("name",
            "code",
            "selected",
            "clickable",
            "type")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "code")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "selected")

    /**
     * This is the boxed type, so unlike the other delegates it can read and write JSON null for
     * groupID.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "groupID")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SizeInfo").append(')') }
    override fun fromJson(reader: JsonReader): SizeInfo = reader.readInfo()
    override fun toJson(writer: JsonWriter, value: SizeInfo?) = writer.writeInfo(value)


    private fun JsonReader.readInfo(): SizeInfo {
        var name: String? = null
        var code: Long? = null
        var selected: Boolean? = null
        var clickable: Boolean? = null
        var groupID: Long? = null
        // Tells an absent "type" key apart from an explicit null. For example, {"type": null}
        // yields groupID null, while an object with no "type" key keeps the default 0L.
        var groupIDSet = false
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(this)
                            ?: throw JsonDataException("Non-null value 'name' was null at $path")
                }

                1 -> {
                    code = longAdapter.fromJson(this)
                            ?: throw JsonDataException("Non-null value 'code' was null at $path")
                }

                2 -> {
                    selected = booleanAdapter.fromJson(this)
                            ?: throw JsonDataException("Non-null value 'selected' was null at $path")
                }

                3 -> {
                    clickable = booleanAdapter.fromJson(this)
                            ?: throw JsonDataException("Non-null value 'clickable' was null at $path")
                }

                4 -> {
                    groupID = nullableLongAdapter.fromJson(this)
                            .also { groupIDSet = true }
                }

                -1 -> {
                    // Unknown name, skip it.
                    nextName()
                    skipValue()
                }

            }
        }
        endObject()
        // Building the defaults evaluates the default name through RootApplication, so that call
        // happens even when every key is present.
        val defaults = SizeInfo()
        val result = defaults.copy(name = name ?: defaults.name,
                code = code ?: defaults.code,
                selected = selected ?: defaults.selected,
                clickable = clickable ?: defaults.clickable)
        // This must come after copy, which rebuilds through the primary constructor and leaves
        // groupID at its initializer.
        result.groupID = if (groupIDSet) groupID else result.groupID
        return result
    }

    private fun JsonWriter.writeInfo(value: SizeInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five keys are written each time. A null groupID is written as JSON null, which
        // readInfo reads back as null rather than 0L.
        beginObject()
        name("name")
        stringAdapter.toJson(this, value.name)
        name("code")
        longAdapter.toJson(this, value.code)
        name("selected")
        booleanAdapter.toJson(this, value.selected)
        name("clickable")
        booleanAdapter.toJson(this, value.clickable)
        name("type")
        nullableLongAdapter.toJson(this, value.groupID)
        endObject()
    }
}

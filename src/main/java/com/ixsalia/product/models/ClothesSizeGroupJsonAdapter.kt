/*
 * Converts ClothesSizeGroup to and from a JSON object whose keys differ from the property names:
 * "type" holds groupID, "name" holds groupName and "sizeInfo" holds the children list. fromJson
 * and toJson hand off to the private readGroup and writeGroup extensions. Those share three
 * delegate adapters, which are built once from the Moshi instance.
 */
package com.ixsalia.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ClothesSizeGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ClothesSizeGroup>() {
    /**
     * selectName returns a key's position in this list, so the branches 0, 1 and 2 in readGroup
     * must stay in step with this order.
     */
    private val options = JsonReader.Options.of(
            "type", "name", "sizeInfo")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "groupID")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "groupName")

    private val mutableListOfSizeInfoAdapter = moshi.adapter<MutableList<SizeInfo>>(
            Types.newParameterizedType(MutableList::class.java, SizeInfo::class.java),
            emptySet(), "children")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ClothesSizeGroup").append(')') }
    override fun fromJson(reader: JsonReader): ClothesSizeGroup = reader.readGroup()
    override fun toJson(writer: JsonWriter, value: ClothesSizeGroup?) = writer.writeGroup(value)

    /**
     * Keys may come in any order, and a repeated key keeps its last value. An absent key leaves
     * its variable null, so the value from ClothesSizeGroup() is used instead. An explicit JSON
     * null for any known key throws.
     */
    private fun JsonReader.readGroup(): ClothesSizeGroup {
        var groupID: Long? = null
        var groupName: String? = null
        var children: MutableList<SizeInfo>? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> groupID = longAdapter.fromJson(this)
                        ?: throw JsonDataException("Non-null value 'groupID' was null at $path")
                1 -> groupName = stringAdapter.fromJson(this)
                        ?: throw JsonDataException("Non-null value 'groupName' was null at $path")
                2 -> children = mutableListOfSizeInfoAdapter.fromJson(this)
                        ?: throw JsonDataException("Non-null value 'children' was null at $path")
                -1 -> {
                    // Unknown name, skip it.
                    nextName()
                    skipValue()
                }
            }
        }
        endObject()
        val result = ClothesSizeGroup()
        return result.copy(groupID = groupID ?: result.groupID,
                groupName = groupName ?: result.groupName,
                children = children ?: result.children)
    }

    private fun JsonWriter.writeGroup(value: ClothesSizeGroup?) {
        // Null is refused here rather than written as JSON null, so nullable call sites need the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written each time, so the output always holds all three keys in this
        // order, even when they equal the defaults.
        beginObject()
        name("type")
        longAdapter.toJson(this, value.groupID)
        name("name")
        stringAdapter.toJson(this, value.groupName)
        name("sizeInfo")
        mutableListOfSizeInfoAdapter.toJson(this, value.children)
        endObject()
    }
}

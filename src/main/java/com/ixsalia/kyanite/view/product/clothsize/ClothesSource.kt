package com.ixsalia.kyanite.view.product.clothsize

import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.api.ApiResult
import com.ixsalia.product.models.ClothesSizeGroup
import com.ixsalia.product.models.ClothesSizeGroupJsonAdapter
import com.ixsalia.product.models.ColorInfo
import com.ixsalia.product.models.SizeInfo
import com.ixsalia.product.models.SizeInfoJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONArray
import java.io.IOException

/**
 * Reads the size groups and colours from the server (blocking; callers run it off the main thread).
 */
object ClothesSource {
    private val moshi: Moshi = Moshi.Builder().add { type, _, moshi ->
        when (type) {
            SizeInfo::class.java -> SizeInfoJsonAdapter(moshi)
            ClothesSizeGroup::class.java -> ClothesSizeGroupJsonAdapter(moshi)
            else -> null
        }
    }.build()

    fun post(params: Map<String, Any?>, url: String): ApiResult {
        val client = ApiHolder.apiClient
        return client.post(client.buildFormBody(params), url, 1)
    }

    private fun message(url: String): String {
        val result = post(emptyMap(), url)
        if (!result.success) throw IOException("error ${result.errorCode}")
        return result.message
    }

    fun sizeGroups(): List<ClothesSizeGroup> {
        val type = Types.newParameterizedType(List::class.java, ClothesSizeGroup::class.java)
        return moshi.adapter<List<ClothesSizeGroup>>(type).fromJson(message(ClothesUrls.sizeGroups)) ?: emptyList()
    }

    fun colors(): List<ColorInfo> {
        val array = JSONArray(message(ClothesUrls.colors))
        return (0 until array.length()).map {
            val o = array.getJSONObject(it)
            ColorInfo(o.getInt("color"), o.getString("name"), false, true, o.getLong("id"))
        }
    }
}

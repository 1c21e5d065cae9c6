package com.ixsalia.kyanite.view.news

import android.os.Handler
import com.ixsalia.basic.RootApplication
import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.pos.api.ServerUrls
import org.json.JSONArray

/**
 * Loads the news of the shop from the news server off the main thread, and posts the newest
 * headline (a String in msg.obj, "" when there is none) to the handler. A failed load posts nothing.
 */
class NewsLoader(private val handler: Handler) {

    fun load() {
        Thread {
            try {
                val news = fetch()
                val message = handler.obtainMessage()
                message.obj = if (news.length() > 0) news.getJSONObject(0).optString("title") else ""
                handler.sendMessage(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    companion object {
        /** The shop's news, newest first: each {id, title, content, time}. Blocks; throws when the load fails. */
        @JvmStatic
        fun fetch(): JSONArray {
            val params = HashMap<String, Any>()
            params["shop_id"] = RootApplication.getScanResultStore().getShopId()
            val client = ApiHolder.apiClient
            val result = client.post(client.encodeParams(params), ServerUrls.newsDataUrl, 1)
            if (!result.isSuccess) {
                throw IllegalStateException(result.message)
            }
            return JSONArray(result.message)
        }
    }
}

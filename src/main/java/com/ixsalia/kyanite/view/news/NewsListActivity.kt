package com.ixsalia.kyanite.view.news

import android.app.Activity
import android.os.Bundle
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.Toast
import com.ixsalia.kyanite.R
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar

/**
 * The shop's news, newest first: each headline above its text.
 */
class NewsListActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity_news_list)
        val titleBar = findViewById<CommonTitleBar>(R.id.news_title_bar)
        titleBar.centerTextView.text = getString(R.string.home_news_title)
        titleBar.leftImageView.setOnClickListener { finish() }
        Thread {
            try {
                val news = NewsLoader.fetch()
                val rows = ArrayList<Map<String, String>>()
                for (i in 0 until news.length()) {
                    val item = news.getJSONObject(i)
                    rows.add(mapOf("title" to item.optString("title"), "content" to item.optString("content")))
                }
                runOnUiThread { show(rows) }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread { Toast.makeText(this, R.string.load_data_failed, Toast.LENGTH_SHORT).show() }
            }
        }.start()
    }

    private fun show(rows: List<Map<String, String>>) {
        if (isFinishing) return
        findViewById<ListView>(R.id.news_list).adapter = SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                arrayOf("title", "content"), intArrayOf(android.R.id.text1, android.R.id.text2))
    }
}

package com.ixsalia.vip.view.overview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/** The period titles of the report's header grid; the selected one is shown marked. */
class GridViewAdapter(private val context: Context, private val titles: Array<String>) : BaseAdapter() {
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Any = titles[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 24)
        }
        view.text = titles[position]
        val selected = position == selectedPosition
        view.setTextColor(if (selected) Color.WHITE else Color.rgb(0x33, 0x33, 0x33))
        view.setBackgroundColor(if (selected) Color.rgb(0x19, 0x76, 0xd2) else Color.rgb(0xee, 0xee, 0xee))
        return view
    }
}

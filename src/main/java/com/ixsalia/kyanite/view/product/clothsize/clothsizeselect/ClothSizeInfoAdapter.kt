/*
 * Shows a list of size names with a check icon that follows one of two selection modes. In
 * multi-select, each SizeInfo's own selected flag decides the icon in convert. In single-select,
 * onBindViewHolder shows the icon only at currentSelectItem. The icon is changed only while
 * isSelect is on. setDataWithSelect loads the items and flags those whose code appears in a given
 * selection, and initSelectPosition seeds the single-select row before changeSelected moves it.
 */
package com.ixsalia.kyanite.view.product.clothsize.clothsizeselect

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.R
import com.ixsalia.product.models.SizeInfo
import com.ixsalia.util.CollectionUtil

class ClothSizeInfoAdapter : BaseQuickAdapter<SizeInfo, BaseViewHolder>(R.layout.item_size_info_selct_list) {

    private var currentSelectItem: Int = 0
    private var oldSelectItem: Int = 0
    private var select: ArrayList<SizeInfo>? = null

    private var singleSelect = false
    private var isSelect = false

    override fun convert(holder: BaseViewHolder, item: SizeInfo) {
        bindSizeItem(holder, item)
    }

    fun setSelect(value: Boolean) {
        isSelect = value
    }

    fun setSingleSelect(value: Boolean) {
        singleSelect = value
    }

    protected fun bindSizeItem(holder: BaseViewHolder, item: SizeInfo) {
        holder.setText(R.id.tvSizeInfoName, item.name)
        // Single-select rows are left to onBindViewHolder; with isSelect off this does not touch
        // the icon at all.
        if (!singleSelect && isSelect) {
            holder.setVisible(R.id.ivSizeSelect, item.selected)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // super runs convert first, so this position check overrides any flag-based visibility.
        super.onBindViewHolder(holder, position)
        if (singleSelect && isSelect) {
            holder.getView<View>(R.id.ivSizeSelect)?.visibility = if (position == currentSelectItem) View.VISIBLE else View.INVISIBLE
        }
    }

    fun changeSelected(position: Int) {
        val entity = data[position]
        if (singleSelect) {
            // Both rows are rebound so the old one hides its icon; moving from 2 to 5 refreshes
            // rows 2 and 5.
            oldSelectItem = currentSelectItem
            notifyItemChanged(oldSelectItem)
            currentSelectItem = position
            notifyItemChanged(currentSelectItem)
        } else {
            entity.selected = !entity.selected
            notifyItemChanged(position)
        }
    }

    fun setDataWithSelect(children: List<SizeInfo>, select: ArrayList<SizeInfo>) {
        setNewData(children)
        this.select = select
        for (info in children) {
            // The result is discarded; the call runs only for the matcher's side effect on
            // info.selected, and an empty select leaves the flags untouched.
            CollectionUtil.anyMatch(select, SizeCodeMatcher(info))
        }
    }

    /**
     * Sets both fields without notifying, so call it before the rows are bound or refresh them
     * yourself.
     */
    fun initSelectPosition(position: Int) {
        this.currentSelectItem = position
        this.oldSelectItem = position
    }

    // Marks the target as selected when an item with the same code is found
    private class SizeCodeMatcher(private val target: SizeInfo) : CollectionUtil.Filter<SizeInfo> {
        override fun accept(t: SizeInfo): Boolean {
            return isSameCode(t)
        }

        /**
         * Every comparison overwrites target.selected, so the flag reflects the last comparison
         * this matcher is asked to make.
         */
        private fun isSameCode(t: SizeInfo): Boolean {
            val isSameCode = t.code == target.code
            target.selected = isSameCode
            return isSameCode
        }
    }
}

/*
 * Shows colors with a swatch, a name and a check icon, in single- or multi-select mode.
 * changeSelected keeps two records in step: the public select list and each ColorInfo's selected
 * flag. It updates the list first, then the flags, then rebinds the affected rows.
 * currentSelectItem starts at -1, meaning nothing is chosen, so the first single-select tap has no
 * old row to clear.
 */
package com.ixsalia.kyanite.view.product.color

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.R
import com.ixsalia.product.models.ColorInfo
import com.ixsalia.util.CollectionUtil

class ColorListAdapter : BaseQuickAdapter<ColorInfo, BaseViewHolder>(R.layout.item_color_selct_list) {
    private var singleSelect = false
    var select: ArrayList<ColorInfo> = arrayListOf()
    private var currentSelectItem = -1
    private var oldSelectItem = -1

    override fun convert(holder: BaseViewHolder, item: ColorInfo) {
        bindColorItem(holder, item)
    }

    fun setSingleSelect(value: Boolean) {
        singleSelect = value
    }

    /**
     * 绑定选项
     * @param holder [BaseViewHolder]
     * @param item [ColorInfo]
     */
    protected fun bindColorItem(holder: BaseViewHolder, item: ColorInfo) {
        // A color of 0 is treated as having no color and gets the placeholder drawable.
        if (item.color != 0)
            holder.setBackgroundColor(R.id.vColor, item.color)
        else holder.setBackgroundRes(R.id.vColor, R.drawable.ic_no_color)
        holder.setText(R.id.tvColoName, item.name)
        // In single-select mode the icon is set by position in onBindViewHolder instead.
        if (!singleSelect) {
            //显示选中状态
            holder.setVisible(R.id.ivColorSelect, item.selected)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (singleSelect) {
            holder.getView<View>(R.id.ivColorSelect)?.visibility = if (position == currentSelectItem) View.VISIBLE else View.INVISIBLE
        }
    }

    fun changeSelected(position: Int) {
        val entity = data[position]
        // select mirrors the flags. In multi-select a selected item is removed by id, otherwise it is added, and
        // single-select keeps at most one entry.
        if (entity.selected && !singleSelect) CollectionUtil.removeMatching(select, ColorIdMatcher(entity)) else {
            if (!singleSelect) {
                select.add(entity)
            } else {
                select.clear()
                select.add(entity)
            }
        }
        // The old flag is cleared before the new one is set, so only one item stays flagged. The
        // -1 guard skips this on the first pick: tapping 2 just sets row 2, then tapping 4 clears
        // 2 and sets 4.
        if (singleSelect) {
            if (currentSelectItem >= 0) {
                oldSelectItem = currentSelectItem
                data[oldSelectItem].selected = false
                notifyItemChanged(oldSelectItem)
            }
            currentSelectItem = position
            data[currentSelectItem].selected = true
            notifyItemChanged(currentSelectItem)
        } else {
            // The flag flips only after the list branch has read its old value, so a selected item
            // is removed and then unflagged.
            entity.selected = !entity.selected
            notifyItemChanged(position)
        }
    }

    /**
     * Only seeds the indexes; the item's flag and the select list are not updated here.
     */
    fun initSelectPosition(position: Int) {
        this.currentSelectItem = position
        this.oldSelectItem = position
    }

    private class ColorIdMatcher(private val target: ColorInfo) : CollectionUtil.Filter<ColorInfo> {
        override fun accept(t: ColorInfo): Boolean {
            return isSameId(t)
        }

        /**
         * Matches by id rather than by reference, so an entry in select with the same id counts as
         * the same color.
         */
        private fun isSameId(t: ColorInfo): Boolean {
            return t.id == target.id
        }

    }
}

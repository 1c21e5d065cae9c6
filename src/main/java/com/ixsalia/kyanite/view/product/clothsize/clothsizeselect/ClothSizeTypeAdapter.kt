/*
 * Lists size groups by name and marks one as current through the name view's activated state.
 * setSelectItem records the new index and rebinds the old and new rows, and onBindViewHolder
 * applies the state. currentSelectItem starts at 0, and callers read it back through the two
 * getters.
 */
package com.ixsalia.kyanite.view.product.clothsize.clothsizeselect

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.R
import com.ixsalia.product.models.ClothesSizeGroup

class ClothSizeTypeAdapter : BaseQuickAdapter<ClothesSizeGroup, BaseViewHolder>(R.layout.item_size_type_list) {
        private var currentSelectItem: Int = 0

        private var oldSelectItem: Int = 0

        override fun convert(holder: BaseViewHolder, item: ClothesSizeGroup) {
            bindGroupItem(holder, item)
        }

        /**
         * 绑定规格组选项
         * @param holder [BaseViewHolder]
         * @param group [ClothesSizeGroup]
         */
        protected fun bindGroupItem(holder: BaseViewHolder, group: ClothesSizeGroup) {
            holder.setText(R.id.tvSizeTypeName, group.groupName)
        }

        fun getCurrentSelectItem(): Int {
            return currentSelectItem
        }

        /**
         * Indexes data directly, so with an empty list the default index 0 throws.
         */
        fun getCurrentSelectItemEntity(): ClothesSizeGroup {
            return mData[currentSelectItem]
        }

        /**
         * Going from 0 to 3 rebinds rows 0 and 3; selecting the current row notifies it twice.
         */
        fun setSelectItem(position: Int) {
            oldSelectItem = currentSelectItem
            notifyItemChanged(oldSelectItem)
            currentSelectItem = position
            notifyItemChanged(currentSelectItem)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // This is set on every bind, true or false, so a recycled row never keeps a stale
            // activated state.
            holder.getView<View>(R.id.tvSizeTypeName)?.isActivated = position == currentSelectItem
        }
    }

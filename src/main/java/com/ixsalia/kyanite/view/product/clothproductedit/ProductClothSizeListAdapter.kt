/*
 * Binds a mixed list of clothing size rows: color group headers and size rows that carry an
 * editable quantity. The init block maps each item type to a layout, and convert fills the views
 * for whichever type the item reports. Edits to the quantity field write straight back into the
 * bound item's clothesSizeInfo.qty. The active watcher is kept in the EditText's tag so a recycled
 * view can detach the previous item's watcher before it shows new data. Taps are only registered
 * as child clicks, so the host handles them.
 */
package com.ixsalia.kyanite.view.product.clothproductedit

import android.text.Editable
import android.widget.EditText
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.entity.ClothesSizeItem
import com.ixsalia.uimodule.edittext.SimpleTextWatcher
import com.ixsalia.util.CommonlyMethod

/**
 * When isUpdate is true, the color header gets no clickable background and no click on its title.
 */
class ProductClothSizeListAdapter(private val isUpdate: Boolean) :
    BaseMultiItemQuickAdapter<ClothesSizeItem, BaseViewHolder>(ArrayList()) {

    init {
        // -1 and -2 share the cache layout, 1 is a color group row, 2 is a size row
        addItemType(-1, R.layout.pos_create_cloth_product_item_cache)
        addItemType(-2, R.layout.pos_create_cloth_product_item_cache)
        addItemType(1, R.layout.pos_create_cloth_product_item_color)
        addItemType(2, R.layout.pos_create_cloth_product_item_size)
    }

    override fun convert(helper: BaseViewHolder, item: ClothesSizeItem) {
        val clothesSizeInfo = item.clothesSizeInfo
        helper.apply {
            when (item.itemTypes) {
                1 -> {
                    // A color value of 0 means no color, so a placeholder drawable is shown
                    // instead of a solid fill.
                    if (clothesSizeInfo.color.color != 0) {
                        setBackgroundColor(R.id.vProductGroupColor, clothesSizeInfo.color.color)
                    } else {
                        setBackgroundRes(R.id.vProductGroupColor, R.drawable.ic_no_color)
                    }
                    setText(R.id.tvProductColorGroup, "${clothesSizeInfo.color.name}${mContext.getString(R.string.product_edit_specification)}")
                        .addOnClickListener(R.id.tvProductSizeAdd)
                    // Outside update mode the group title also becomes a tap target.
                    if (!isUpdate) {
                        setBackgroundRes(R.id.tvProductColorGroup, R.drawable.shape_color_bg_white_only_click)
                        .addOnClickListener(R.id.tvProductColorGroup)
                    }
                }
                2 -> {
                    setText(R.id.tvProductSize, clothesSizeInfo.size.name)
                        .addOnClickListener(R.id.tvProductSize)
                        .addOnClickListener(R.id.tvProductClear)
                    getView<EditText>(R.id.tvProductNum).apply {
                        (tag as? SimpleTextWatcher)?.let {
                            removeTextChangedListener(it)
                        }
                        // Sizes that came from an update stay read-only.
                        isEnabled = !item.isFromUpdate
                        setText(clothesSizeInfo.qty.toString())
                        val watcher = object : SimpleTextWatcher() {
                            override fun afterTextChanged(s: Editable?) {
                                super.afterTextChanged(s)
                                item.clothesSizeInfo.qty = CommonlyMethod.parseInt(s.toString())
                            }
                        }
                        addTextChangedListener(watcher)
                        // The tag holds this watcher so the next bind of this view can find it and
                        // remove it.
                        tag = watcher
                    }
                }
            }
        }
    }
}

package com.ixsalia.kyanite.view.product.productlist.base

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.entity.ProductTypeEntity

/**
 * The types to pick one from; the selected type is marked.
 */
class ProductTypeListAdapter : com.chad.library.adapter.base.BaseQuickAdapter<ProductTypeEntity, BaseViewHolder>(R.layout.item_product_type_select) {
    private var selectedTypeId = -1L

    fun setSelectedTypeId(typeId: Long) {
        selectedTypeId = typeId
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ProductTypeEntity) {
        helper.setText(R.id.tvProductTypeSelectName, item.typeName)
        helper.getView<TextView>(R.id.tvProductTypeSelectName).setTextColor(mContext.resources.getColor(
                if (item.id == selectedTypeId) R.color.product_type_selected else R.color.product_type_normal))
    }
}

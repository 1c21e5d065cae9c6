/*
 * Binds a ProductEntity row for the retail list: the name, the sale price after its label and the
 * quantity after its label. The row layout is passed in by the caller, so it must contain the
 * tvProductName, tvSalePrice and tvQty views.
 */
package com.ixsalia.kyanite.view.product.productlist.retailproduct

import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.view.product.productlist.base.ProductListAdapter

/**
 * Function: 零售产品列表adapter
 */

class ProductRetailListAdapter(layoutResId: Int) : ProductListAdapter<ProductEntity>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ProductEntity) {
        holder.setText(R.id.tvProductName, item.name)
                .setText(R.id.tvSalePrice, mContext.getString(R.string.pos_product_list_item_sale_price) + item.priceString)
                .setText(R.id.tvQty, mContext.getString(R.string.product_list_quntity) + item.quantityString)
    }
}

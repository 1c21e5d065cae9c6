/*
 * Binds stock inventory rows. Verifiable items show the product name, the old and new stock, the
 * change between them and a reason label; other items show only the name and the old stock.
 */
package com.ixsalia.kyanite.view.product.productlist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.entity.StockInventoryProductEntity

class ProductStockInventoryAdapter:
    BaseQuickAdapter<StockInventoryProductEntity, BaseViewHolder>(R.layout.item_product_stock_inventory_item) {
    /**
     * Reason labels indexed by inventoryReasonID; setReasonArray must run before any verifiable
     * row binds, or the lateinit access throws.
     */
    private lateinit var stringArray:Array<out String>
    override fun convert(holder: BaseViewHolder, item: StockInventoryProductEntity) {
        if(item.verifiable){
            // The change is quantity minus oldStockQuantity, so 12 after 10 gives 2 and 7 after 10
            // gives -3; an inventoryReasonID outside stringArray throws.
            holder.setText(R.id.tvProductName, item.productName)
                .setText(R.id.tvStockQuantity, mContext.getString(R.string.product_stock_inventory_stock_quantity) + " " + item.oldStockQuantityString)
                .setText(R.id.tvQuantity, mContext.getString(R.string.product_stock_inventory_qunantity) + " " + item.quantityString)
                .setText(R.id.tvChangeQty, (item.quantity- item.oldStockQuantity).toString())
                .setText(R.id.tvReason,mContext.getString(R.string.product_stock_inventory_stock_reason)+stringArray[item.inventoryReasonID])
        }else{
            // The other fields are cleared because a view holder may be reused from an earlier
            // verifiable row.
            holder.setText(R.id.tvProductName, item.productName)
                .setText(R.id.tvStockQuantity, mContext.getString(R.string.product_stock_inventory_stock_quantity) + " " + item.oldStockQuantityString)
                .setText(R.id.tvQuantity, "")
                .setText(R.id.tvChangeQty, "")
                .setText(R.id.tvReason,"")
        }

    }
    fun  setReasonArray(stringArray:Array<out String>){
        this.stringArray = stringArray
    }

}

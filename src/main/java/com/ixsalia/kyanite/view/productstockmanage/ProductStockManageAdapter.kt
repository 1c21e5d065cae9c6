package com.ixsalia.kyanite.view.productstockmanage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.entity.StockManageProductEntity

/**
 * The lines of the stock in/out order: name, barcode, quantity, price and amount.
 */
class ProductStockManageAdapter :
        BaseQuickAdapter<StockManageProductEntity, BaseViewHolder>(R.layout.item_product_stock_manage) {

    override fun convert(holder: BaseViewHolder, item: StockManageProductEntity) {
        holder.setText(R.id.tvStockManageName, item.sProductName)
                .setText(R.id.tvStockManageBarcode, item.sBarcode)
                .setText(R.id.tvStockManageQty, item.nProductQty.toString())
                .setText(R.id.tvStockManagePrice, item.fStockPrice.toString())
                .setText(R.id.tvStockManageAmount, item.amount.toString())
    }

    fun addData(data: StockManageProductEntity) {
        addData(listOf(data))
    }
}

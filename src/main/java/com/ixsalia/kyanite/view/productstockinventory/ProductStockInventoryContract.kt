package com.ixsalia.kyanite.view.productstockinventory

import android.support.v7.app.AppCompatActivity
import com.ixsalia.kyanite.base.IBaseView
import com.ixsalia.kyanite.entity.StockInventoryProductEntity

/**
 * 库存盘点 (stock count): what the presenter calls on the screen and the screen on the presenter.
 */
interface ProductStockInventoryContract {

    interface View : IBaseView {
        fun getActivity(): AppCompatActivity? = getContext() as? AppCompatActivity

        fun showDataLoadingView()

        fun hideDataLoadingView()

        fun refresh()

        fun setNewData(list: List<StockInventoryProductEntity>)

        fun addDataAll(list: List<StockInventoryProductEntity>)

        fun loadComplete(complete: Boolean)

        fun setCountTotalProductNum(i: Int)

        fun update(position: Int)

        fun remove(i: Int)

        fun onProductSelected(stockInventoryProductEntity: StockInventoryProductEntity)

        fun hideSearchLoading()

        fun setBottomBarVisibility(visibility: Int)

        fun onOperationFinished()

        fun onOrderReset()

        fun resetDialogView()

        fun setDialogStockQuantity(quantity: Double)
    }

    interface Presenter {
        fun getOrderID()

        fun createStockInventoryOrder()

        fun getProductList(refresh: Boolean, verifiable: Boolean)

        fun checkHasVerifiable(verifiable: Boolean)

        fun searchProduct(filter: String, isScan: Boolean)

        fun getOldQuantity(productID: Long)

        fun insertStockInventoryProduct(productEntity: StockInventoryProductEntity, position: Int, refresh: Boolean)

        fun updateStockInventoryProduct(productEntity: StockInventoryProductEntity, position: Int, refresh: Boolean)

        fun delete(productEntity: StockInventoryProductEntity, position: Int, refresh: Boolean)

        fun submit()
    }
}

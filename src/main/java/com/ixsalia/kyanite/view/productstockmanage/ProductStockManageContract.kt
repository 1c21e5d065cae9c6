package com.ixsalia.kyanite.view.productstockmanage

import android.support.v7.app.AppCompatActivity
import com.ixsalia.kyanite.base.IBaseView
import com.ixsalia.kyanite.entity.StockManageProductEntity

/**
 * 库存管理 (stock in/out): what the presenter calls on the screen and the screen on the presenter.
 */
interface ProductStockManageContract {

    interface View : IBaseView {
        fun getHostActivity(): AppCompatActivity? = getContext() as? AppCompatActivity

        fun showDataLoadingView()

        fun hideLoadingView()

        fun startRefresh()

        fun setNewData(list: List<StockManageProductEntity>)

        fun addDataAll(list: List<StockManageProductEntity>)

        fun addData(list: StockManageProductEntity)

        fun notifyItemChanged(position: Int)

        fun remove(position: Int)

        fun loadComplete(complete: Boolean)

        fun onProductSelected(stockInventoryProductEntity: StockManageProductEntity, isUpdate: Boolean)

        fun setDialogProductCurrentQuantity(quantity: Double)

        fun onSearchComplete()

        fun showSearchNoResultDialog()

        fun jumpCreateProduct(barcode: String)
    }

    interface Presenter {
        fun initData()

        fun getProductList(refresh: Boolean)

        fun searchProduct(filter: String, isScan: Boolean, refresh: Boolean)

        fun getProductCurrentQuantity(productID: Long)

        fun insertStockManageProduct(productEntity: StockManageProductEntity, position: Int)

        fun updateStockManageProduct(productEntity: StockManageProductEntity, position: Int)

        fun delete(productEntity: StockManageProductEntity, position: Int)

        fun clearAll()

        fun submit()
    }
}

package com.ixsalia.kyanite.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.ixsalia.kyanite.binding.StockManageProductBinding;
import com.ixsalia.kyanite.entity.StockManageProductEntity;

/**
 * The binding of layout stock_manage_dialog_layout: binding/StockManageProductBinding, whose variable
 * "product" the stock in/out screen calls stockManageProductEntity.
 */
public class StockManageDialogLayoutBinding extends StockManageProductBinding {
    public StockManageDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public StockManageProductEntity getStockManageProductEntity() {
        return getProduct();
    }

    public void setStockManageProductEntity(StockManageProductEntity stockManageProductEntity) {
        setProduct(stockManageProductEntity);
    }
}

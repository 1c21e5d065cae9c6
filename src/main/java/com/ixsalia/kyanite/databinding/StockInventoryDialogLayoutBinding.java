package com.ixsalia.kyanite.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.ixsalia.kyanite.binding.StockInventoryProductBinding;
import com.ixsalia.kyanite.entity.StockInventoryProductEntity;
import com.ixsalia.uimodule.itemview.ItemViewGroup;

/**
 * The binding of layout stock_inventory_dialog_layout: binding/StockInventoryProductBinding, whose
 * variable "product" the stock count screen calls stockInventoryProductEntity, and its reasonGroup
 * ivgProductStockReason.
 */
public class StockInventoryDialogLayoutBinding extends StockInventoryProductBinding {
    public final ItemViewGroup ivgProductStockReason;

    public StockInventoryDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivgProductStockReason = reasonGroup;
    }

    private String[] inventoryReasons;

    @Override
    public void setInventoryReasons(String[] inventoryReasons) {
        this.inventoryReasons = inventoryReasons;
        super.setInventoryReasons(inventoryReasons);
    }

    public String[] getInventoryReasons() {
        return inventoryReasons;
    }

    public StockInventoryProductEntity getStockInventoryProductEntity() {
        return getProduct();
    }

    public void setStockInventoryProductEntity(StockInventoryProductEntity stockInventoryProductEntity) {
        setProduct(stockInventoryProductEntity);
    }
}

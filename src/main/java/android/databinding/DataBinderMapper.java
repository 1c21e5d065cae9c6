package android.databinding;

import android.view.View;

import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.binding.ProductEditBinding;
import com.ixsalia.kyanite.binding.ProductTypeEditBinding;
import com.ixsalia.kyanite.databinding.ActivityClothProductEditBinding;
import com.ixsalia.kyanite.databinding.StockInventoryDialogLayoutBinding;
import com.ixsalia.kyanite.databinding.StockManageDialogLayoutBinding;

/**
 * Layout id to binding class, the table the data binding library reads (written by its compiler in
 * a Gradle build). One case per binding layout.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_product_edit) {
            return new ProductEditBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_product_type_edit) {
            return new ProductTypeEditBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.stock_manage_dialog_layout) {
            return new StockManageDialogLayoutBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.stock_inventory_dialog_layout) {
            return new StockInventoryDialogLayoutBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_cloth_product_edit) {
            return new ActivityClothProductEditBinding(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_product_edit_0":
                return R.layout.activity_product_edit;
            case "layout/activity_product_type_edit_0":
                return R.layout.activity_product_type_edit;
            case "layout/stock_manage_dialog_layout_0":
                return R.layout.stock_manage_dialog_layout;
            case "layout/stock_inventory_dialog_layout_0":
                return R.layout.stock_inventory_dialog_layout;
            case "layout/activity_cloth_product_edit_0":
                return R.layout.activity_cloth_product_edit;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}

/*
 * Data binding for one stock-inventory product row. It shows the product's quantity and old stock
 * quantity, plus the reason text picked from inventoryReasons by the product's reason ID, and
 * writes edited quantities back to the product. Setters store a variable, set its dirty bit and
 * request a rebind. executeBindings later snapshots and clears the bits and refreshes only the
 * views those bits touch. The two-way watchers are attached only on a full rebind, which the
 * constructor requests, so edits flow back from the first binding pass on.
 */
package com.ixsalia.kyanite.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.ixsalia.kyanite.entity.StockInventoryProductEntity;
import com.ixsalia.uimodule.itemview.ItemViewGroup;

public class StockInventoryProductBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @android.support.annotation.NonNull
    public final ItemViewGroup quantityGroup;
    @android.support.annotation.NonNull
    public final ItemViewGroup reasonGroup;
    @android.support.annotation.NonNull
    public final ItemViewGroup oldQuantityGroup;
    @android.support.annotation.NonNull
    private final ConstraintLayout rootLayout;

    private StockInventoryProductEntity product;
    private String[] inventoryReasons;
    /**
     * Two-way path for the quantity view: parses its right text into the product. parse keeps the
     * current quantity when the text is not a number, e.g. "12.5" stores 12.5 but "abc" leaves the
     * old value. An edit made while no product is bound is dropped.
     */
    private android.databinding.InverseBindingListener quantityWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String rightText = quantityGroup.getRightText();
            final StockInventoryProductEntity product = StockInventoryProductBinding.this.product;
            boolean productJavaLangObjectNull = (product) != (null);
            if (productJavaLangObjectNull) {
                product.setQuantity(parse(rightText, product.getQuantity()));
            }
        }
    };
    /**
     * Same as quantityWatcher, but for the old stock quantity view.
     */
    private android.databinding.InverseBindingListener oldQuantityWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String rightText = oldQuantityGroup.getRightText();
            final StockInventoryProductEntity product = StockInventoryProductBinding.this.product;
            boolean productJavaLangObjectNull = (product) != (null);
            if (productJavaLangObjectNull) {
                product.setOldStockQuantity(parse(rightText, product.getOldStockQuantity()));
            }
        }
    };
    /**
     * Bit 0x1 marks the product as changed, 0x2 the reasons array, and 0x4 a full rebind; the
     * constructor replaces the -1 start value with 0x4.
     */
    private long dirtyFlags = -1;

    public StockInventoryProductBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);

        // Index 0 is the root, 1 the old-quantity view, 2 the quantity view and 3 the reason view,
        // out of 4 tagged views; each tag is cleared afterwards to drop the layout's binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.quantityGroup = ((ItemViewGroup) bindings[2]);
        this.quantityGroup.setTag(null);
        this.reasonGroup = ((ItemViewGroup) bindings[3]);
        this.reasonGroup.setTag(null);
        this.oldQuantityGroup = ((ItemViewGroup) bindings[1]);
        this.oldQuantityGroup.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    /** The variables by the ids this binding notifies: 12 the product, 1 inventoryReasons. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 12) {
            setProduct((StockInventoryProductEntity) variable);
            return true;
        }
        if (variableId == 1) {
            setInventoryReasons((String[]) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // Assigns rather than ORs, so pending product or reasons bits are folded into the
            // full-rebind bit, and every mask in executeBindings includes that bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setProduct(@android.support.annotation.Nullable StockInventoryProductEntity product) {
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public StockInventoryProductEntity getProduct() {
        return product;
    }

    public void setInventoryReasons(@android.support.annotation.Nullable String[] inventoryReasons) {
        this.inventoryReasons = inventoryReasons;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // sets fresh bits for a later pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StockInventoryProductEntity product = this.product;
        java.lang.String productQuantityJavaLangO2 = null;
        java.lang.String productOldStockQuantityJavaLangO = null;
        java.lang.String[] inventoryReasons = this.inventoryReasons;
        java.lang.String inventoryReasonsInventoryRe = null;
        int productInventoryReasonID = 0;
        java.lang.String inventoryReasonsInventoryRe2 = null;

        // Mask 0x7 means any change reaches the reason text. Without a product the reason ID stays
        // 0, and getFromArray bounds-checks, so an out-of-range ID yields null rather than an
        // exception.
        if ((dirtyFlags & 0x7L) != 0) {


            if (product != null) {
                // read product.inventoryReasonID
                productInventoryReasonID = product.getInventoryReasonID();
            }


            if (inventoryReasons != null) {
                // read inventoryReasons[product.inventoryReasonID]
                inventoryReasonsInventoryRe = getFromArray(inventoryReasons, productInventoryReasonID);
            }
            inventoryReasonsInventoryRe2 = "" + inventoryReasonsInventoryRe;
        }
        // Mask 0x5 skips a change to the reasons array alone. Quantities are shown in Java's
        // double-to-string form, so 3 appears as "3.0" and a missing product as "0.0".
        if ((dirtyFlags & 0x5L) != 0) {
            double productOldStockQuantity = 0.0;
            double productQuantity = 0.0;

            if (product != null) {
                productOldStockQuantity = product.getOldStockQuantity();
                productQuantity = product.getQuantity();
            }
            productOldStockQuantityJavaLangO = "" + productOldStockQuantity;
            productQuantityJavaLangO2 = "" + productQuantity;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ItemViewGroup.setRightText(this.quantityGroup, productQuantityJavaLangO2);
            ItemViewGroup.setRightText(this.oldQuantityGroup, productOldStockQuantityJavaLangO);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // inverse listeners are attached only on a full rebind
            ItemViewGroup.setRightTextWatcher(this.quantityGroup, quantityWatcher);

            ItemViewGroup.setRightTextWatcher(this.oldQuantityGroup, oldQuantityWatcher);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ItemViewGroup.setRightText(this.reasonGroup, inventoryReasonsInventoryRe2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}

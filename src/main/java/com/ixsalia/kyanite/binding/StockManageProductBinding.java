/*
 * Data binding for one stock-management product row. It shows the product's quantity, stock price
 * and amount as text and writes edits in those three views back to the product. setProduct sets
 * dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the bits, refreshes
 * the three texts for either bit, and attaches the write-back watchers only on a full rebind, bit
 * 0x2. The current-stock-quantity view is only looked up and never bound.
 */
package com.ixsalia.kyanite.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.entity.StockManageProductEntity;
import com.ixsalia.uimodule.itemview.ItemViewGroup;

public class StockManageProductBinding extends ViewDataBinding {
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Mapping this view ID to index 4 makes mapBindings find the view by its ID instead of a
        // binding tag, so it is exposed as a field with no expression bound to it.
        sViewsWithIds.put(R.id.ivgCurrentStockQuantity, 4);
    }

    @android.support.annotation.NonNull
    public final ItemViewGroup currentStockQuantityGroup;
    @android.support.annotation.NonNull
    public final ItemViewGroup amountGroup;
    @android.support.annotation.NonNull
    public final ItemViewGroup productQtyGroup;
    @android.support.annotation.NonNull
    public final ItemViewGroup stockPriceGroup;
    @android.support.annotation.NonNull
    private final ConstraintLayout rootLayout;

    private StockManageProductEntity product;
    /**
     * Writes the amount view's text back into the product when one is bound. parse falls back to
     * the current amount when the text is not a number: "" or "1,5" keep the old value, while "8"
     * stores 8.0.
     */
    private android.databinding.InverseBindingListener amountWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String rightText = amountGroup.getRightText();
            final StockManageProductEntity product = StockManageProductBinding.this.product;
            boolean productJavaLangObjectNull = (product) != (null);
            if (productJavaLangObjectNull) {
                double newValue = parse(rightText, product.getAmount());
                product.setAmount(newValue);

            }
        }
    };
    /**
     * Same write-back for the product quantity view, falling back to getNProductQty.
     */
    private android.databinding.InverseBindingListener productQtyWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String rightText = productQtyGroup.getRightText();
            final StockManageProductEntity product = StockManageProductBinding.this.product;
            boolean productJavaLangObjectNull = (product) != (null);
            if (productJavaLangObjectNull) {
                double newValue = parse(rightText, product.getNProductQty());
                product.setNProductQty(newValue);

            }
        }
    };
    /**
     * Same write-back for the stock price view, falling back to getFStockPrice.
     */
    private android.databinding.InverseBindingListener stockPriceWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String rightText = stockPriceGroup.getRightText();
            final StockManageProductEntity product = StockManageProductBinding.this.product;
            boolean productJavaLangObjectNull = (product) != (null);
            if (productJavaLangObjectNull) {
                double newValue = parse(rightText, product.getFStockPrice());
                product.setFStockPrice(newValue);

            }
        }
    };
    /**
     * Bit 0x1 marks a new product and 0x2 a full rebind; the constructor replaces the -1 start
     * value with 0x2.
     */
    private long dirtyFlags = -1;

    public StockManageProductBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);

        // Five views are mapped: index 0 is the root, 1 quantity, 2 stock price, 3 amount and 4
        // the current-stock view. Only the tagged views have their tag cleared, so the
        // current-stock view keeps its own.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.currentStockQuantityGroup = ((ItemViewGroup) bindings[4]);
        this.amountGroup = ((ItemViewGroup) bindings[3]);
        this.amountGroup.setTag(null);
        this.productQtyGroup = ((ItemViewGroup) bindings[1]);
        this.productQtyGroup.setTag(null);
        this.stockPriceGroup = ((ItemViewGroup) bindings[2]);
        this.stockPriceGroup.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    /** The variables by the ids this binding notifies: 13 the product. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 13) {
            setProduct((StockManageProductEntity) variable);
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
            // Assigning 0x2 drops a pending product bit, but the only mask that tests 0x1 also
            // tests 0x2.
            dirtyFlags = 0x2L;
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

    public void setProduct(@android.support.annotation.Nullable StockManageProductEntity product) {
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // The rebind is only requested here; the views update on the next executeBindings pass.
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public StockManageProductEntity getProduct() {
        return product;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a setProduct during this pass
            // leaves its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String productFStockPriceJavaLangObj = null;
        StockManageProductEntity product = this.product;
        java.lang.String productNProductQtyJavaLangO = null;
        java.lang.String productAmountJavaLangObject = null;


        // Mask 0x3 refreshes the texts on either bit. With no product all three show "0.0"; a
        // price of 12.5 shows "12.5" and a quantity of 2 shows "2.0".
        if ((dirtyFlags & 0x3L) != 0) {
            double productNProductQty = 0.0;
            double productFStockPrice = 0.0;
            double productAmount = 0.0;

            if (product != null) {
                productNProductQty = product.getNProductQty();
                productFStockPrice = product.getFStockPrice();
                productAmount = product.getAmount();
            }
            productNProductQtyJavaLangO = "" + productNProductQty;
            productFStockPriceJavaLangObj = "" + productFStockPrice;
            productAmountJavaLangObject = "" + productAmount;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ItemViewGroup.setRightText(this.amountGroup, productAmountJavaLangObject);
            ItemViewGroup.setRightText(this.productQtyGroup, productNProductQtyJavaLangO);
            ItemViewGroup.setRightText(this.stockPriceGroup, productFStockPriceJavaLangObj);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // inverse listeners are attached only on a full rebind
            ItemViewGroup.setRightTextWatcher(this.amountGroup, amountWatcher);

            ItemViewGroup.setRightTextWatcher(this.productQtyGroup, productQtyWatcher);

            ItemViewGroup.setRightTextWatcher(this.stockPriceGroup, stockPriceWatcher);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}

/*
 * Binds the product-type editing form to a ProductTypeEntity and a createMode flag, in both
 * directions. Setters and the product type's property callbacks set bits in mDirtyFlags under the
 * object's lock. executeBindings takes and clears those bits, then refreshes the checkbox row, the
 * name row and the title. Two inverse listeners, attached on the full pass, copy user edits back
 * into the product type when one is bound.
 */
package com.ixsalia.kyanite.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.entity.ProductTypeEntity;
import com.ixsalia.uimodule.itemview.ItemViewGroup;
import com.ixsalia.uimodule.titlebar.util.TitleBarUtils;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;

public class ProductTypeEditBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds one entry, filled in the static block, that sends the submit button to slot 4 by its
     * view id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ItemViewGroup showOnCashItem;
    public final ItemViewGroup typeNameItem;
    private final LinearLayout rootLayout;
    public final Button submitButton;
    public final CommonTitleBar titleBar;
    /**
     * The bound product type, which may be null; reads and writes below check for null first.
     */
    private ProductTypeEntity productType;
    private Boolean createMode;
    /**
     * Writes the checked state straight to the bound product type; with none bound, the change is
     * dropped.
     */
    private InverseBindingListener showOnCashListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of productType.bShowOnCash
            boolean callbackArg_0 = showOnCashItem.getRightChecked();
            ProductTypeEntity productType1 = productType;
            boolean productTypeBShowOnCash = callbackArg_0;
            boolean productTypeJavaLangObjectNull = (productType1) != (null);
            if (productTypeJavaLangObjectNull) {
                productType1.setBShowOnCash(productTypeBShowOnCash);
            }
        }
    };
    /**
     * Copies the row's right text unchanged, empty text included; there is no parsing step.
     */
    private InverseBindingListener typeNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of productType.typeName
            String callbackArg_0 = typeNameItem.getRightText();
            ProductTypeEntity productType1 = productType;
            String productTypeTypeName = callbackArg_0;
            boolean productTypeJavaLangObjectNull = (productType1) != (null);
            if (productTypeJavaLangObjectNull) {
                productType1.setTypeName(productTypeTypeName);
            }
        }
    };
    /**
     * Bits: 0x1 means the product type was replaced or all its properties changed, 0x2 means
     * createMode changed, and 0x4 is a full pass. The field starts at -1, and the constructor's
     * markAllDirty sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131296946, 4);
    }

    public ProductTypeEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.showOnCashItem = (ItemViewGroup) bindings[3];
        this.showOnCashItem.setTag(null);
        this.typeNameItem = (ItemViewGroup) bindings[2];
        this.typeNameItem.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // No tag is cleared here, since the submit button came through the id table.
        this.submitButton = (Button) bindings[4];
        this.titleBar = (CommonTitleBar) bindings[1];
        this.titleBar.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    /** The variables by the ids this binding notifies: 8 the productType, 3 createMode. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 8) {
            setProductType((com.ixsalia.kyanite.entity.ProductTypeEntity) variable);
            return true;
        }
        if (variableId == 3) {
            setCreateMode((Boolean) variable);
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
            // Assigned, not OR-ed in; every mask in executeBindings contains 0x4, so no pending
            // update is lost.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The observer moves to the new product type before the field is stored; bit 0x1 then
     * refreshes both rows on the next pass.
     */
    public void setProductType(ProductTypeEntity ProductType) {
        updateRegistration(0, ProductType);
        this.productType = ProductType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public ProductTypeEntity getProductType() {
        return productType;
    }

    public void setCreateMode(Boolean CreateMode) {
        this.createMode = CreateMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProductTypeFieldChanged((ProductTypeEntity) object, fieldId);
        }
        return false;
    }

    /**
     * Only property id 0, meaning all properties, is handled. A change reported for a single
     * property, such as typeName, returns false and leaves the rows as they are until id 0 arrives
     * or a new product type is set.
     */
    private boolean onProductTypeFieldChanged(ProductTypeEntity productType, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductTypeEntity productType = this.productType;
        String productTypeTypeName = null;
        boolean productTypeBShowOnCash = false;
        Boolean createMode = this.createMode;
        boolean createModeField = false;
        String title = null;

        // 0x5 is 0x4|0x1: a full pass or a product type change re-reads both properties.
        if ((dirtyFlags & 0x5L) != 0) {
            // productType.typeName
            productTypeTypeName = (productType != null) ? productType.getTypeName() : null;
            // productType.bShowOnCash
            productTypeBShowOnCash = (productType != null) ? productType.getBShowOnCash() : false;
        }
        // 0x6 is 0x4|0x2. A null createMode unboxes to false and so selects the update-type title.
        if ((dirtyFlags & 0x6L) != 0) {
            createModeField = ViewDataBinding.safeUnbox(createMode);
            if ((dirtyFlags & 0x6L) != 0) {
                if (createModeField) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            title = createModeField ? titleBar.getResources().getString(R.string.pos_product_create_type) : titleBar.getResources().getString(R.string.pos_product_update_type);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ItemViewGroup.setRightChecked(this.showOnCashItem, Boolean.valueOf(productTypeBShowOnCash));
            ItemViewGroup.setRightText(this.typeNameItem, productTypeTypeName);
        }
        // Listeners are attached only on the full pass, which the constructor's markAllDirty makes
        // the first one.
        if ((dirtyFlags & 0x4L) != 0) {
            ItemViewGroup.setRightCheckedChanged(this.showOnCashItem, (CompoundButton.OnCheckedChangeListener)null, showOnCashListener);
            ItemViewGroup.setRightTextWatcher(this.typeNameItem, typeNameListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TitleBarUtils.setCenterTitle(this.titleBar, title);
        }
    }
}

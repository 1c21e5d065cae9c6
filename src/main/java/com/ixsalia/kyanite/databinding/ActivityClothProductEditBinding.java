package com.ixsalia.kyanite.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.entity.ClothProductEntity;
import com.ixsalia.uimodule.itemview.ItemViewGroup;

/**
 * The binding of layout activity_cloth_product_edit: the variables productEntity and isUpdate. The
 * entity's barcode, name, type name and prices are shown in their rows, and what is typed in a row
 * goes back into the entity bound at that time.
 */
public class ActivityClothProductEditBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivgProductBarcode, 1);
        sViewsWithIds.put(R.id.ivgProductName, 2);
        sViewsWithIds.put(R.id.ivgProductTypeName, 3);
        sViewsWithIds.put(R.id.ivgProductPrice, 4);
        sViewsWithIds.put(R.id.ivgProductMemberPrice, 5);
        sViewsWithIds.put(R.id.ivgProductCostPrice, 6);
    }

    public final ItemViewGroup barcodeItem;
    public final ItemViewGroup nameItem;
    public final ItemViewGroup typeItem;
    public final ItemViewGroup priceItem;
    public final ItemViewGroup memberPriceItem;
    public final ItemViewGroup costPriceItem;
    private ClothProductEntity productEntity;
    private Boolean isUpdate;
    /** Set while executeBindings writes the rows, so the watchers do not write them back. */
    private boolean binding;
    private long mDirtyFlags = -1L;

    public ActivityClothProductEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        barcodeItem = (ItemViewGroup) bindings[1];
        nameItem = (ItemViewGroup) bindings[2];
        typeItem = (ItemViewGroup) bindings[3];
        priceItem = (ItemViewGroup) bindings[4];
        memberPriceItem = (ItemViewGroup) bindings[5];
        costPriceItem = (ItemViewGroup) bindings[6];
        watch(barcodeItem.getEditText(), 1);
        watch(nameItem.getEditText(), 2);
        watch(priceItem.getEditText(), 4);
        watch(memberPriceItem.getEditText(), 5);
        watch(costPriceItem.getEditText(), 6);
        setRootTag(root);
        invalidateAll();
    }

    private void watch(TextView view, final int field) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ClothProductEntity entity = productEntity;
                if (binding || entity == null) {
                    return;
                }
                String text = s.toString().trim();
                switch (field) {
                    case 1:
                        entity.setBarcode(text);
                        break;
                    case 2:
                        entity.setName(text);
                        break;
                    case 4:
                        entity.setPrice(parseMoney(text, entity.getPrice()));
                        break;
                    case 5:
                        entity.setMemberPrice(parseMoney(text, entity.getMemberPrice()));
                        break;
                    default:
                        entity.setStockPrice(parseMoney(text, entity.getStockPrice()));
                }
            }
        });
    }

    /** Text that is not a number keeps the value; an empty field is 0. */
    private static double parseMoney(String text, double fallback) {
        if (text.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String money(double value) {
        return value == 0.0 ? "" : String.valueOf(value);
    }

    public void setProductEntity(ClothProductEntity productEntity) {
        this.productEntity = productEntity;
        invalidateAll();
    }

    public ClothProductEntity getProductEntity() {
        return productEntity;
    }

    public void setIsUpdate(Boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public Boolean getIsUpdate() {
        return isUpdate;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ClothProductEntity entity = productEntity;
        if (entity == null) {
            return;
        }
        binding = true;
        barcodeItem.getEditText().setText(entity.getBarcode());
        nameItem.getEditText().setText(entity.getName());
        typeItem.getRightTextView().setText(entity.getTypeName());
        priceItem.getEditText().setText(money(entity.getPrice()));
        memberPriceItem.getEditText().setText(money(entity.getMemberPrice()));
        costPriceItem.getEditText().setText(money(entity.getStockPrice()));
        binding = false;
    }
}

/*
 * Binds a product editing form to a ProductEntity and a createMode flag, in both directions.
 * Setters and property-change callbacks set bits in mDirtyFlags while holding the object's lock.
 * The library later calls executeBindings, which takes and clears those bits, reads only the
 * product getters whose bits are set, and pushes the results into the ItemViewGroup rows and the
 * title bar. The reverse path runs through the InverseBindingListener fields: once executeBindings
 * has attached them, each edit in a row is read back, parsed if the property is numeric, and
 * written to the product when one is bound. The constructor maps every view before it marks
 * everything dirty, because the first binding pass needs all the view fields.
 */
package com.ixsalia.kyanite.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.entity.ProductEntity;
import com.ixsalia.uimodule.itemview.ItemViewGroup;
import com.ixsalia.uimodule.titlebar.util.TitleBarUtils;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;

public class ProductEditBinding extends ViewDataBinding {
    /**
     * Passed to mapBindings as null, so no included layouts are expanded into the bindings array.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views found by id instead
     * of by binding tag; the static block fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button submitButton;
    public final ItemViewGroup barcodeItem;
    public final ItemViewGroup stockPriceItem;
    public final ItemViewGroup extraCouponItem;
    public final ItemViewGroup guaranteePeriodItem;
    public final ItemViewGroup ingredientDescriptionItem;
    public final ItemViewGroup memberPriceItem;
    public final ItemViewGroup nameItem;
    public final ItemViewGroup placeOfOriginItem;
    public final ItemViewGroup partInMemberPointItem;
    public final ItemViewGroup priceItem;
    public final ItemViewGroup quantityItem;
    public final ItemViewGroup productSpecificationItem;
    public final ItemViewGroup statusItem;
    public final ItemViewGroup stockAmountItem;
    public final ItemViewGroup stockPriceSecondItem;
    public final ItemViewGroup typeItem;
    public final ItemViewGroup weightFlagItem;
    private final LinearLayout rootLayout;
    public final CommonTitleBar titleBar;
    /**
     * The bound product, which may be null; every read in executeBindings and every write in the
     * listeners checks for null first.
     */
    private ProductEntity product;
    /**
     * Boxed flag; executeBindings unboxes a null value as false through safeUnbox, so null behaves
     * exactly like false.
     */
    private Boolean createMode;
    /**
     * Reads the barcode row's center text, not its right text as most rows do, and stores it
     * without parsing; with no product bound, the edit is dropped.
     */
    private InverseBindingListener barcodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.barcode
            String callbackArg_0 = barcodeItem.getCenterText();
            ProductEntity product1 = product;
            boolean productJavaLangObjectNull = (product1) != (null);
            if (productJavaLangObjectNull) {
                product1.setBarcode(callbackArg_0);
            }
        }
    };
    /**
     * parse receives the product's current stock price as its fallback, so text that is not a
     * number, such as "" or "1.2.3", leaves the price unchanged; with no product the fallback is
     * 0.0 and nothing is written.
     */
    private InverseBindingListener stockPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.stockPrice
            String callbackArg_0 = stockPriceItem.getRightText();
            ProductEntity product1 = product;
            boolean productJavaLangObjectNull = (product1) != (null);
            double productStockPriceReadValue = productJavaLangObjectNull ? product1.getStockPrice() : 0.0;
            double productStockPriceValue = parse(callbackArg_0, productStockPriceReadValue);
            if (productJavaLangObjectNull) {
                product1.setStockPrice(productStockPriceValue);
            }
        }
    };
    /**
     * The fallback is an int, so the int overload of parse is used: "3" stores 3, while "3.5" does
     * not parse as an integer and keeps the old coupon count.
     */
    private InverseBindingListener extraCouponListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.extraCoupon
            String callbackArg_0 = extraCouponItem.getRightText();
            ProductEntity product1 = product;
            boolean productJavaLangObjectNull = (product1) != (null);
            int productExtraCouponReadValue = productJavaLangObjectNull ? product1.getExtraCoupon() : 0;
            int productExtraCouponValue = parse(callbackArg_0, productExtraCouponReadValue);
            if (productJavaLangObjectNull) {
                product1.setExtraCoupon(productExtraCouponValue);
            }
        }
    };
    /**
     * Reads the center text, like the barcode row, and parses it as an int with the current
     * guarantee period as the fallback.
     */
    private InverseBindingListener guaranteePeriodListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.guaranteePeriod
            String callbackArg_0 = guaranteePeriodItem.getCenterText();
            ProductEntity product1 = product;
            boolean productJavaLangObjectNull = (product1) != (null);
            int productGuaranteePeriodReadValue = productJavaLangObjectNull ? product1.getGuaranteePeriod() : 0;
            int productGuaranteePeriodValue = parse(callbackArg_0, productGuaranteePeriodReadValue);
            if (productJavaLangObjectNull) {
                product1.setGuaranteePeriod(productGuaranteePeriodValue);
            }
        }
    };
    /**
     * Text properties are copied exactly as typed, empty text included, with no parsing or
     * fallback; the name, origin and specification listeners below follow the same pattern on
     * their own rows.
     */
    private InverseBindingListener ingredientDescriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.ingredientDescription
            String callbackArg_0 = ingredientDescriptionItem.getRightText();
            ProductEntity product1 = product;
            String productIngredientDescription = callbackArg_0;
            boolean productJavaLangObjectNull = (product1) != (null);
            if (productJavaLangObjectNull) {
                product1.setIngredientDescription(productIngredientDescription);
            }
        }
    };
    private InverseBindingListener memberPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.memberPrice
            String callbackArg_0 = memberPriceItem.getRightText();
            ProductEntity product1 = product;
            boolean productJavaLangObjectNull = (product1) != (null);
            double productMemberPriceReadValue = productJavaLangObjectNull ? product1.getMemberPrice() : 0.0;
            double productMemberPriceValue = parse(callbackArg_0, productMemberPriceReadValue);
            if (productJavaLangObjectNull) {
                product1.setMemberPrice(productMemberPriceValue);
            }
        }
    };
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.name
            String callbackArg_0 = nameItem.getRightText();
            ProductEntity product1 = product;
            String productName = callbackArg_0;
            boolean productJavaLangObjectNull = (product1) != (null);
            if (productJavaLangObjectNull) {
                product1.setName(productName);
            }
        }
    };
    private InverseBindingListener placeOfOriginListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.placeOfOrigin
            String callbackArg_0 = placeOfOriginItem.getRightText();
            ProductEntity product1 = product;
            String productPlaceOfOrigin = callbackArg_0;
            boolean productJavaLangObjectNull = (product1) != (null);
            if (productJavaLangObjectNull) {
                product1.setPlaceOfOrigin(productPlaceOfOrigin);
            }
        }
    };
    /**
     * Follows the row's checked state instead of its text; the boolean goes straight to the
     * product, so no fallback is needed.
     */
    private InverseBindingListener partInMemberPointListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.partInMemberPoint
            boolean callbackArg_0 = partInMemberPointItem.getRightChecked();
            ProductEntity product1 = product;
            boolean productPartInMemberPoint = callbackArg_0;
            boolean productJavaLangObjectNull = (product1) != (null);
            if (productJavaLangObjectNull) {
                product1.setPartInMemberPoint(productPartInMemberPoint);
            }
        }
    };
    private InverseBindingListener priceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.price
            String callbackArg_0 = priceItem.getRightText();
            ProductEntity product1 = product;
            boolean productJavaLangObjectNull = (product1) != (null);
            double productPriceReadValue = productJavaLangObjectNull ? product1.getPrice() : 0.0;
            double productPriceValue = parse(callbackArg_0, productPriceReadValue);
            if (productJavaLangObjectNull) {
                product1.setPrice(productPriceValue);
            }
        }
    };
    /**
     * Quantity is parsed as a double, so "2.5" is stored as 2.5, while "abc" keeps the current
     * quantity.
     */
    private InverseBindingListener quantityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.quantity
            String callbackArg_0 = quantityItem.getRightText();
            ProductEntity product1 = product;
            boolean productJavaLangObjectNull = (product1) != (null);
            double productQuantityReadValue = productJavaLangObjectNull ? product1.getQuantity() : 0.0;
            double productQuantityValue = parse(callbackArg_0, productQuantityReadValue);
            if (productJavaLangObjectNull) {
                product1.setQuantity(productQuantityValue);
            }
        }
    };
    private InverseBindingListener productSpecificationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.productSpecification
            String callbackArg_0 = productSpecificationItem.getRightText();
            ProductEntity product1 = product;
            String productProductSpecification = callbackArg_0;
            boolean productJavaLangObjectNull = (product1) != (null);
            if (productJavaLangObjectNull) {
                product1.setProductSpecification(productProductSpecification);
            }
        }
    };
    /**
     * Same double pattern as quantity, with the current stock amount as the fallback.
     */
    private InverseBindingListener stockAmountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.stockAmount
            String callbackArg_0 = stockAmountItem.getRightText();
            ProductEntity product1 = product;
            boolean productJavaLangObjectNull = (product1) != (null);
            double productStockAmountReadValue = productJavaLangObjectNull ? product1.getStockAmount() : 0.0;
            double productStockAmountValue = parse(callbackArg_0, productStockAmountReadValue);
            if (productJavaLangObjectNull) {
                product1.setStockAmount(productStockAmountValue);
            }
        }
    };
    /**
     * A second row bound to the same stockPrice property as stockPriceListener, so an edit in
     * either row overwrites the price. When the product reports a stockPrice change (bit 0x20),
     * executeBindings refreshes both rows with the same text.
     */
    private InverseBindingListener stockPriceSecondListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of product.stockPrice
            String callbackArg_0 = stockPriceSecondItem.getRightText();
            ProductEntity product1 = product;
            boolean productJavaLangObjectNull = (product1) != (null);
            double productStockPriceReadValue = productJavaLangObjectNull ? product1.getStockPrice() : 0.0;
            double productStockPriceValue = parse(callbackArg_0, productStockPriceReadValue);
            if (productJavaLangObjectNull) {
                product1.setStockPrice(productStockPriceValue);
            }
        }
    };
    /**
     * Pending-update bits: 0x1 means the product was replaced or all its properties changed, 0x2
     * means createMode changed, 0x4 to 0x200 are single product properties, and 0x400 is a full
     * pass that also attaches the listeners. The field starts at -1 (all bits set); the
     * constructor's markAllDirty replaces that with 0x400.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 19 holds the weight flag row, which is found by this resource id instead of by a
        // binding tag.
        sViewsWithIds.put(R.id.ivgProductWeightFlag, 19);
    }

    public ProductEditBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observed objects; only the product is observed, in
        // local slot 0.
        super(bindingComponent, root, 1);
        // Gathers the 20 views into an array indexed by slot: tagged views by their binding tag,
        // and the weight flag row through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[18];
        // Clears the binding marker that mapBindings used to find the view, so the marker does not
        // stay on the view.
        this.submitButton.setTag(null);
        this.barcodeItem = (ItemViewGroup) bindings[2];
        this.barcodeItem.setTag(null);
        this.stockPriceItem = (ItemViewGroup) bindings[6];
        this.stockPriceItem.setTag(null);
        this.extraCouponItem = (ItemViewGroup) bindings[16];
        this.extraCouponItem.setTag(null);
        this.guaranteePeriodItem = (ItemViewGroup) bindings[11];
        this.guaranteePeriodItem.setTag(null);
        this.ingredientDescriptionItem = (ItemViewGroup) bindings[14];
        this.ingredientDescriptionItem.setTag(null);
        this.memberPriceItem = (ItemViewGroup) bindings[5];
        this.memberPriceItem.setTag(null);
        this.nameItem = (ItemViewGroup) bindings[3];
        this.nameItem.setTag(null);
        this.placeOfOriginItem = (ItemViewGroup) bindings[13];
        this.placeOfOriginItem.setTag(null);
        this.partInMemberPointItem = (ItemViewGroup) bindings[15];
        this.partInMemberPointItem.setTag(null);
        this.priceItem = (ItemViewGroup) bindings[4];
        this.priceItem.setTag(null);
        this.quantityItem = (ItemViewGroup) bindings[8];
        this.quantityItem.setTag(null);
        this.productSpecificationItem = (ItemViewGroup) bindings[12];
        this.productSpecificationItem.setTag(null);
        this.statusItem = (ItemViewGroup) bindings[17];
        this.statusItem.setTag(null);
        this.stockAmountItem = (ItemViewGroup) bindings[10];
        this.stockAmountItem.setTag(null);
        this.stockPriceSecondItem = (ItemViewGroup) bindings[9];
        this.stockPriceSecondItem.setTag(null);
        this.typeItem = (ItemViewGroup) bindings[7];
        this.typeItem.setTag(null);
        // This row gets no setTag(null), because it was located by id through sViewsWithIds.
        this.weightFlagItem = (ItemViewGroup) bindings[19];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (CommonTitleBar) bindings[1];
        this.titleBar.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass, with bit 0x400, fills
        // every row and attaches every listener.
        markAllDirty();
    }

    /** The variables by the ids this binding notifies: 7 the product, 4 createMode. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) {
            setProduct((com.ixsalia.kyanite.entity.ProductEntity) variable);
            return true;
        }
        if (variableId == 4) {
            setCreateMode((Boolean) variable);
            return true;
        }
        // Any other variable id does not belong to this layout; returning false tells the caller
        // it was not set.
        return false;
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    /**
     * Assigns 0x400 instead of OR-ing it in. No pending update is lost, because every mask tested
     * in executeBindings includes 0x400.
     */
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 before the constructor
            // finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * updateRegistration moves the property observer from the old product to the new one before
     * the field is replaced; passing null only removes it. Bit 0x1 then makes the next pass
     * re-read every product row.
     */
    public void setProduct(ProductEntity Product) {
        updateRegistration(0, Product);
        this.product = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 7, the same id that setVariable accepts for the product.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public ProductEntity getProduct() {
        return product;
    }

    /**
     * createMode is not observed; only bit 0x2 is set, and in executeBindings that bit drives the
     * row visibilities, the coupon background and the title.
     */
    public void setCreateMode(Boolean CreateMode) {
        this.createMode = CreateMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 is the product registered in setProduct; changes from any other slot are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onProductFieldChanged((ProductEntity) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a product property id into a dirty bit and returns true so a rebind is scheduled; an
     * id with no case returns false and changes nothing. Id 0 means all properties and sets 0x1,
     * which every product mask includes. Properties without their own case, such as memberPrice or
     * extraCoupon, are refreshed only through id 0 or a newly set product.
     */
    private boolean onProductFieldChanged(ProductEntity product, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // barcode
        case 2: {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // name
        case 5: {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // price
        case 6: {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // stockPrice
        case 14: {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // typeName
        case 15: {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // quantity
        case 9: {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // stockAmount
        case 11: {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // statusString
        case 10: {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock before any view work, so a change that
        // arrives during the pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same product
        // and the same flag.
        ProductEntity product = this.product;
        String productTypeName = null;
        String productBarcodeJavaLangObjectNullProductStringProductGetBarcode = null;
        String productName = null;
        String productExtraCouponJavaLangObjectNullProductJavaLangIntegerProductGetExtraCouponJavaLangString = null;
        String productGuaranteePeriodJavaLangObjectNullProductJavaLangIntegerProductGetGuaranteePeriodJavaLangString = null;
        String productPriceJavaLangObjectNullProductJavaLangDoubleProductGetPriceJavaLangString = null;
        String productProductSpecification = null;
        String productPlaceOfOrigin = null;
        String productIngredientDescription = null;
        String productStockPriceJavaLangObjectNullProductJavaLangDoubleProductGetStockPriceJavaLangString = null;
        boolean productPartInMemberPoint = false;
        String productMemberPriceJavaLangStringProductGetMemberPrice = null;
        String productStockAmountJavaLangStringProductGetStockAmount = null;
        String productStatusString = null;
        String productQuantityJavaLangObjectNullProductJavaLangDoubleProductGetQuantityJavaLangString = null;
        Boolean createMode = this.createMode;
        boolean createModeField = false;
        String title = null;
        int submitVisibility = 0;
        Drawable extraCouponBackground = null;
        int stockVisibility = 0;

        // 0x7fd is 0x400|0x200|0x100|0x80|0x40|0x20|0x10|0x8|0x4|0x1, every product-related bit.
        // Only 0x2 is left out, so a change to createMode alone skips all product getters.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // Each mask combines 0x400, 0x1 and the property's own bit. For a typeName change
            // alone, dirtyFlags is 0x40, so 0x40 & 0x441 is non-zero and only this block runs.
            if ((dirtyFlags & 0x441L) != 0) {
                // product.typeName
                productTypeName = (product != null) ? product.getTypeName() : null;
            }
            if ((dirtyFlags & 0x405L) != 0) {
                // product.barcode
                productBarcodeJavaLangObjectNullProductStringProductGetBarcode = (product != null) ? product.getBarcode() : null;
            }
            // These seven properties have no bit of their own, so only a full pass (0x400) or a
            // product change (0x1) reads them; the ints become text by concatenation, for example
            // 30 becomes "30", and a missing product gives "0".
            if ((dirtyFlags & 0x401L) != 0) {
                // product.guaranteePeriod
                productGuaranteePeriodJavaLangObjectNullProductJavaLangIntegerProductGetGuaranteePeriodJavaLangString = "" + ((product != null) ? product.getGuaranteePeriod() : 0);
                // product.productSpecification
                productProductSpecification = (product != null) ? product.getProductSpecification() : null;
                // product.placeOfOrigin
                productPlaceOfOrigin = (product != null) ? product.getPlaceOfOrigin() : null;
                // product.extraCoupon
                productExtraCouponJavaLangObjectNullProductJavaLangIntegerProductGetExtraCouponJavaLangString = "" + ((product != null) ? product.getExtraCoupon() : 0);
                // product.ingredientDescription
                productIngredientDescription = (product != null) ? product.getIngredientDescription() : null;
                // product.memberPrice
                productMemberPriceJavaLangStringProductGetMemberPrice = "" + ((product != null) ? product.getMemberPrice() : 0.0);
                // product.partInMemberPoint
                productPartInMemberPoint = (product != null) ? product.getPartInMemberPoint() : false;
            }
            // A double becomes text the Java way: 12 becomes "12.0", and a missing product gives
            // "0.0".
            if ((dirtyFlags & 0x411L) != 0) {
                // product.price
                productPriceJavaLangObjectNullProductJavaLangDoubleProductGetPriceJavaLangString = "" + ((product != null) ? product.getPrice() : 0.0);
            }
            if ((dirtyFlags & 0x501L) != 0) {
                // product.stockAmount
                productStockAmountJavaLangStringProductGetStockAmount = "" + ((product != null) ? product.getStockAmount() : 0.0);
            }
            if ((dirtyFlags & 0x421L) != 0) {
                // product.stockPrice
                productStockPriceJavaLangObjectNullProductJavaLangDoubleProductGetStockPriceJavaLangString = "" + ((product != null) ? product.getStockPrice() : 0.0);
            }
            if ((dirtyFlags & 0x601L) != 0) {
                // product.statusString
                productStatusString = "" + ((product != null) ? product.getStatusString() : null);
            }
            if ((dirtyFlags & 0x481L) != 0) {
                // product.quantity
                productQuantityJavaLangObjectNullProductJavaLangDoubleProductGetQuantityJavaLangString = "" + ((product != null) ? product.getQuantity() : 0.0);
            }
            if ((dirtyFlags & 0x409L) != 0) {
                // product.name
                productName = (product != null) ? product.getName() : null;
            }
        }
        // Runs when createMode changed (0x2) or on a full pass (0x400); 0x402 is the two bits
        // combined.
        if ((dirtyFlags & 0x402L) != 0) {
            createModeField = ViewDataBinding.safeUnbox(createMode);
            if ((dirtyFlags & 0x402L) != 0) {
                if (createModeField) {
                    dirtyFlags |= 0x1000L | 0x4000L | 0x10000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x800L | 0x2000L | 0x8000L | 0x20000L;
                }
            }
            if (createModeField) {
                extraCouponBackground = getDrawableFromResource(this.extraCouponItem, R.drawable.ui201404_viewgroup_background_white_center);
            } else {
                extraCouponBackground = getDrawableFromResource(this.extraCouponItem, R.drawable.ui201404_viewgroup_background_white_down);
            }
            // View.GONE when set, View.VISIBLE otherwise
            stockVisibility = createModeField ? 8 : 0;
            title = createModeField ? titleBar.getResources().getString(R.string.pos_update_product) : titleBar.getResources().getString(R.string.pos_new_product);
            // View.VISIBLE when set, View.GONE otherwise
            submitVisibility = !createModeField ? 8 : 0;
        }
        // statusItem shares submitVisibility with the submit button, and the three stock rows
        // share stockVisibility. With createMode true, the stock rows are hidden and submit and
        // status are shown; with false or null, the reverse.
        if ((dirtyFlags & 0x402L) != 0) {
            this.submitButton.setVisibility(submitVisibility);
            ViewBindingAdapter.setBackground(this.extraCouponItem, extraCouponBackground);
            this.quantityItem.setVisibility(stockVisibility);
            this.statusItem.setVisibility(submitVisibility);
            this.stockAmountItem.setVisibility(stockVisibility);
            this.stockPriceSecondItem.setVisibility(stockVisibility);
            TitleBarUtils.setCenterTitle(this.titleBar, title);
        }
        // The barcode row takes the value in its center text, matching the side that
        // barcodeListener reads back.
        if ((dirtyFlags & 0x405L) != 0) {
            ItemViewGroup.setCenterText(this.barcodeItem, productBarcodeJavaLangObjectNullProductStringProductGetBarcode);
        }
        // Listeners are attached only on a full pass. markAllDirty in the constructor guarantees
        // the first pass is a full one; later passes leave them in place.
        if ((dirtyFlags & 0x400L) != 0) {
            ItemViewGroup.setCenterTextWatcher(this.barcodeItem, barcodeListener);
            ItemViewGroup.setRightTextWatcher(this.stockPriceItem, stockPriceListener);
            ItemViewGroup.setRightTextWatcher(this.extraCouponItem, extraCouponListener);
            ItemViewGroup.setCenterTextWatcher(this.guaranteePeriodItem, guaranteePeriodListener);
            ItemViewGroup.setRightTextWatcher(this.ingredientDescriptionItem, ingredientDescriptionListener);
            ItemViewGroup.setRightTextWatcher(this.memberPriceItem, memberPriceListener);
            ItemViewGroup.setRightTextWatcher(this.nameItem, nameListener);
            ItemViewGroup.setRightTextWatcher(this.placeOfOriginItem, placeOfOriginListener);
            ItemViewGroup.setRightCheckedChanged(this.partInMemberPointItem, (CompoundButton.OnCheckedChangeListener)null, partInMemberPointListener);
            ItemViewGroup.setRightTextWatcher(this.priceItem, priceListener);
            ItemViewGroup.setRightTextWatcher(this.quantityItem, quantityListener);
            ItemViewGroup.setRightTextWatcher(this.productSpecificationItem, productSpecificationListener);
            ItemViewGroup.setRightTextWatcher(this.stockAmountItem, stockAmountListener);
            ItemViewGroup.setRightTextWatcher(this.stockPriceSecondItem, stockPriceSecondListener);
        }
        // One stockPrice read feeds both stock price rows, so they always show the same text.
        if ((dirtyFlags & 0x421L) != 0) {
            ItemViewGroup.setRightText(this.stockPriceItem, productStockPriceJavaLangObjectNullProductJavaLangDoubleProductGetStockPriceJavaLangString);
            ItemViewGroup.setRightText(this.stockPriceSecondItem, productStockPriceJavaLangObjectNullProductJavaLangDoubleProductGetStockPriceJavaLangString);
        }
        // Only a full pass or a product change refreshes these rows, because a single-property
        // change for them sets no bit of its own.
        if ((dirtyFlags & 0x401L) != 0) {
            ItemViewGroup.setRightText(this.extraCouponItem, productExtraCouponJavaLangObjectNullProductJavaLangIntegerProductGetExtraCouponJavaLangString);
            ItemViewGroup.setCenterText(this.guaranteePeriodItem, productGuaranteePeriodJavaLangObjectNullProductJavaLangIntegerProductGetGuaranteePeriodJavaLangString);
            ItemViewGroup.setRightText(this.ingredientDescriptionItem, productIngredientDescription);
            ItemViewGroup.setRightText(this.memberPriceItem, productMemberPriceJavaLangStringProductGetMemberPrice);
            ItemViewGroup.setRightText(this.placeOfOriginItem, productPlaceOfOrigin);
            ItemViewGroup.setRightChecked(this.partInMemberPointItem, Boolean.valueOf(productPartInMemberPoint));
            ItemViewGroup.setRightText(this.productSpecificationItem, productProductSpecification);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            ItemViewGroup.setRightText(this.nameItem, productName);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            ItemViewGroup.setRightText(this.priceItem, productPriceJavaLangObjectNullProductJavaLangDoubleProductGetPriceJavaLangString);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            ItemViewGroup.setRightText(this.quantityItem, productQuantityJavaLangObjectNullProductJavaLangDoubleProductGetQuantityJavaLangString);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ItemViewGroup.setRightText(this.statusItem, productStatusString);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            ItemViewGroup.setRightText(this.stockAmountItem, productStockAmountJavaLangStringProductGetStockAmount);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            ItemViewGroup.setRightText(this.typeItem, productTypeName);
        }
    }
}

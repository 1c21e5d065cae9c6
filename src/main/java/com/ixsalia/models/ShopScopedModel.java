package com.ixsalia.models;

import android.content.Context;

/**
 * The shop's products (T_PRODUCT) on the list (status 600001 or 600002), with the lookups by name
 * (the two name columns) and by scale code that the duplicate checks use.
 */
public class ShopScopedModel extends TableModel {
    private static final String ACTIVE = " and (nProductStatus=600001 or nProductStatus=600002)";
    /** The product's name and second name. */
    protected final String[] nameColumns = {"sProductName", "sSpareField5"};
    protected final String scaleCodeColumn = "nSpareField3";

    public ShopScopedModel(Context context) {
        super(context, "T_PRODUCT");
    }

    protected void whereName(String name) {
        where("nShopID=? and " + nameColumns[0] + "=?" + ACTIVE, new String[]{getShopID(), name});
    }

    /** Both names match; a missing second name matches a product without one. */
    protected void whereNames(String[] names) {
        where("nShopID=? and " + nameColumns[0] + "=? and ifnull(" + nameColumns[1] + ",'')=?" + ACTIVE,
                new String[]{getShopID(), names[0], names[1] == null ? "" : names[1]});
    }

    protected void whereNameExcludingId(String name, String id) {
        where("nShopID=? and " + nameColumns[0] + "=? and " + getIdColumn() + "!=?" + ACTIVE,
                new String[]{getShopID(), name, id});
    }

    protected void whereNamesExcludingId(String[] names, String id) {
        where("nShopID=? and " + nameColumns[0] + "=? and ifnull(" + nameColumns[1] + ",'')=? and " + getIdColumn() + "!=?" + ACTIVE,
                new String[]{getShopID(), names[0], names[1] == null ? "" : names[1], id});
    }

    protected void whereScaleCode(String code) {
        where("nShopID=? and " + scaleCodeColumn + "=?" + ACTIVE, new String[]{getShopID(), code});
    }

    protected void whereScaleCodeExcludingId(String code, String id) {
        where("nShopID=? and " + scaleCodeColumn + "=? and " + getIdColumn() + "!=?" + ACTIVE,
                new String[]{getShopID(), code, id});
    }

    /** The shop's row with the id; activeOnly keeps it only while it is on the list. */
    public void selectById(long id, boolean activeOnly) {
        where(getIdColumn() + "=? and nShopID=?" + (activeOnly ? ACTIVE : ""), new String[]{String.valueOf(id), getShopID()});
    }
}

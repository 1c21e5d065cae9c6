package com.ixsalia.product.models;

import android.content.Context;
import android.database.Cursor;

/**
 * Product writes and look-ups of the Excel import.
 */
public class ProductBusinessModel extends ProductModel {

    public ProductBusinessModel(Context context) {
        super(context);
    }

    private String find(String column, String value) {
        Cursor c = db.rawQuery("select p._id from T_PRODUCT p where p.nShopID=? and " + ACTIVE + " and p." + column + "=?",
                new String[]{getShopID(), value});
        String id = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return id;
    }

    /** Id of the product on the list with this code, or null. */
    public String findProductByCode(String code) {
        return find("sProductNumber", code);
    }

    /** Id of the product on the list with this name, or null. */
    public String findProductByName(String name) {
        return find("sProductName", name);
    }

    public boolean insertProduct(String id, String name, String typeId, String price, String qty, String code,
                                 String memberPrice, String name2) {
        return createProduct(id, name, typeId, price, qty, code, memberPrice, name2);
    }
}

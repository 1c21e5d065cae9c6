package com.ixsalia.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ixsalia.product.models.ProductTypeEntity;

/**
 * The product-type table as the Excel import uses it.
 */
public class ProductTypeTableModel extends ProductTypeModel {

    public ProductTypeTableModel(Context context) {
        super(context);
    }

    public boolean addProductType(String name, String name2, String qty, String kindCode, String showOnWaiter) {
        return addType(name, name2, qty, kindCode, showOnWaiter);
    }

    public ProductTypeEntity getProductType(long id) {
        Cursor c = db.rawQuery("select sName, sName2, sIsQty from T_STRING where _id=? and nShopID=?",
                new String[]{String.valueOf(id), getShopID()});
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            return new ProductTypeEntity(id, c.getString(0), c.getString(1), "1".equals(c.getString(2)));
        } finally {
            c.close();
        }
    }

    public boolean updateHasQty(long id, boolean hasQty) {
        ContentValues cv = new ContentValues();
        cv.put("sIsQty", hasQty ? "1" : "0");
        return db.update("T_STRING", cv, "_id=? and nShopID=?", new String[]{String.valueOf(id), getShopID()}) > 0;
    }
}

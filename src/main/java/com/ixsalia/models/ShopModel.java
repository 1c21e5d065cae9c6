package com.ixsalia.models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixsalia.db.DatabaseHelper;

/**
 * The shop rows of the local database (T_SHOP): the area a shop is in, for the export mail.
 */
public class ShopModel {
    private final DatabaseHelper helper;

    public ShopModel(Context context) {
        helper = new DatabaseHelper(context);
    }

    /** The shop's area, or "" when the shop is not known. */
    public String getShopArea(String shopId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT sArea FROM T_SHOP WHERE _id = ?", new String[]{String.valueOf(shopId)})) {
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        }
    }

    public void close() {
        helper.close();
    }
}

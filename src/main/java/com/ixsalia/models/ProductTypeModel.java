package com.ixsalia.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ixsalia.infrastructure.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Product types in T_STRING. sIsQty "1" marks a type whose products keep a quantity; nKind is
 * null for an ordinary type, 91 for the hot-sale type (with nHotSaleRule 0-2) and 92 for a type
 * with the "show on waiter" choice (sShowOnWaiter); nIsMealSet 1 marks a meal-set type.
 */
public class ProductTypeModel extends TableModel {

    public ProductTypeModel(Context context) {
        super(context, "T_STRING");
    }

    private ArrayList<HashMap<String, String>> load(String where, String[] args) {
        Cursor c = db.rawQuery("select _id, sName, sName2, sIsQty, nKind, nHotSaleRule, sShowOnWaiter from T_STRING t where t.nShopID=? and t.nStatus=1 and "
                + where + " order by t.nSort, t._id", args);
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        while (c.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", c.getString(0));
            map.put("name", c.getString(1));
            map.put("name2", c.getString(2));
            map.put("isQty", c.getString(3));
            map.put("kindCode", c.getString(4));
            map.put("hotSaleRule", c.getString(5));
            map.put("showOnWaiter", c.getString(6));
            if (!list.isEmpty()) {
                map.put("notFirst", "true");
            }
            list.add(map);
        }
        c.close();
        return list;
    }

    /**
     * The ordinary types, with the meal-set types when those are on; onlyWithProducts keeps the
     * types that have products on the list.
     */
    public ArrayList<HashMap<String, String>> loadTypes(boolean withMealSets, boolean onlyWithProducts) {
        String where = "t.nKind is null" + (withMealSets ? "" : " and t.nIsMealSet=0");
        if (onlyWithProducts) {
            where += " and exists (select 1 from T_PRODUCT p where p.nShopID=t.nShopID and p.nProductType=t._id"
                    + " and (p.nProductStatus=600001 or p.nProductStatus=600002))";
        }
        return load(where, new String[]{getShopID()});
    }

    /** The hot-sale (91) and waiter (92) types, listed after the ordinary ones. */
    public ArrayList<HashMap<String, String>> getExtraTypes() {
        return load("t.nKind in (91, 92)", new String[]{getShopID()});
    }

    public String getTypeName(long id) {
        Cursor c = db.rawQuery("select sName from T_STRING where _id=? and nShopID=?", new String[]{String.valueOf(id), getShopID()});
        String name = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return name;
    }

    /** Id of the type (of this shop, on the list) that has the name, or null. */
    public String findTypeIdByName(String name) {
        Cursor c = db.rawQuery("select _id from T_STRING where nShopID=? and nStatus=1 and sName=?", new String[]{getShopID(), name});
        String id = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return id;
    }

    private boolean nameTaken(String name, long excludeId) {
        String id = findTypeIdByName(name);
        if (id != null && Long.parseLong(id) != excludeId) {
            setErrorMessage(mContext.getString(R.string.pos_product_type_exist));
            return true;
        }
        return false;
    }

    /** Adds a type; its new id is then the "_id" value. A name already used is refused. */
    public boolean addType(String name, String name2, String qty, String kindCode, String showOnWaiter) {
        if (nameTaken(name, -1)) {
            return false;
        }
        clearValues();
        setValue("nShopID", getShopID());
        setValue("sName", name);
        setValue("sName2", name2);
        setValue("sIsQty", qty);
        setValue("nKind", kindCode);
        setValue("sShowOnWaiter", showOnWaiter);
        setValue("nHotSaleRule", "0");
        setValue("nIsMealSet", "0");
        setValue("nStatus", "1");
        setValue("nUserID", String.valueOf(userId));
        return save();
    }

    /**
     * Renames and re-flags a type. When the quantity flag changed, the type's products that had no
     * quantity get 0.
     */
    public boolean updateType(long id, String name, String name2, String qty, boolean qtyChanged, String kindCode,
                              String showOnWaiter, int hotSaleRule) {
        if (nameTaken(name, id)) {
            return false;
        }
        ContentValues cv = new ContentValues();
        cv.put("sName", name);
        cv.put("sName2", name2);
        cv.put("sIsQty", qty);
        cv.put("sShowOnWaiter", showOnWaiter);
        cv.put("nHotSaleRule", hotSaleRule);
        cv.put("nOperationTime", System.currentTimeMillis());
        cv.put("nIsUpdated", 0);
        boolean ok = db.update("T_STRING", cv, "_id=? and nShopID=?", new String[]{String.valueOf(id), getShopID()}) > 0;
        if (ok && qtyChanged && "1".equals(qty)) {
            db.execSQL("update T_PRODUCT set nStockQty=0 where nShopID=? and nProductType=? and nStockQty is null",
                    new Object[]{getShopID(), id});
        }
        return ok;
    }

    /** Takes the type off the list; one that still has products stays. */
    public boolean deleteType(long id) {
        Cursor c = db.rawQuery("select _id from T_PRODUCT where nShopID=? and nProductType=? and (nProductStatus=600001 or nProductStatus=600002)",
                new String[]{getShopID(), String.valueOf(id)});
        boolean hasProducts = c.moveToFirst();
        c.close();
        if (hasProducts) {
            setErrorMessage(mContext.getString(R.string.pos_product_dialog_delete_has_child));
            return false;
        }
        ContentValues cv = new ContentValues();
        cv.put("nStatus", 0);
        cv.put("nOperationTime", System.currentTimeMillis());
        cv.put("nIsUpdated", 0);
        return db.update("T_STRING", cv, "_id=? and nShopID=?", new String[]{String.valueOf(id), getShopID()}) > 0;
    }
}

package com.ixsalia.product.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ixsalia.infrastructure.R;
import com.ixsalia.models.TableModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The product list and editor's operations on T_PRODUCT. Status 600001/600002 are products on and
 * off sale, 600003 a deleted one; nFoodCategory 2 marks a meal set, whose items are in
 * T_MEALSET_ITEM. The price type of a product is kept in T_PLATFORM_RECORD.sSpareField2.
 */
public class ProductModel extends TableModel {
    static final String ACTIVE = "(p.nProductStatus=600001 or p.nProductStatus=600002)";
    /** Set by createProduct/updateProduct when a refusal is about the name (else about the code). */
    public boolean isNameError;

    public ProductModel(Context context) {
        super(context, "T_PRODUCT");
    }

    /**
     * Products of one type (all types for null) whose name or code contains the query. Rows whose
     * id is a key of selected are marked with checkedKey and put back into selected.
     */
    public ArrayList<HashMap<String, String>> queryProducts(String typeId, String query, String checkedKey,
                                                            HashMap<Long, HashMap<String, String>> selected, boolean hideMealSets) {
        StringBuilder where = new StringBuilder("p.nShopID=? and " + ACTIVE);
        ArrayList<String> args = new ArrayList<>();
        args.add(getShopID());
        if (typeId != null) {
            where.append(" and p.nProductType=?");
            args.add(typeId);
        }
        if (query != null && query.trim().length() > 0) {
            where.append(" and (p.sProductName like ? or p.sProductNumber like ?)");
            args.add("%" + query.trim() + "%");
            args.add("%" + query.trim() + "%");
        }
        if (hideMealSets) {
            where.append(" and p.nFoodCategory<>2");
        }
        Cursor c = db.rawQuery("select p._id, p.sProductName, p.sSpareField1, p.fSalePrice, p.nStockQty, p.sProductNumber,"
                + " p.fDiscountSalePrice, p.nProductType, r.sSpareField2 as priceType from T_PRODUCT p"
                + " left join T_PLATFORM_RECORD r on r._id=p._id and r.nShopID=p.nShopID"
                + " where " + where + " order by p._id", args.toArray(new String[0]));
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        while (c.moveToNext()) {
            HashMap<String, String> map = new HashMap<>();
            long id = c.getLong(0);
            map.put("id", String.valueOf(id));
            map.put("name", c.getString(1));
            map.put("name2", c.getString(2));
            map.put("price", format(c.getDouble(3)));
            map.put("qty", format(c.getDouble(4)));
            map.put("sProductNumber", c.getString(5));
            map.put("memberPrice", format(c.getDouble(6)));
            map.put("typeID", c.getString(7));
            map.put("priceType", c.isNull(8) ? "0" : c.getString(8));
            if (selected != null && selected.containsKey(id)) {
                map.put(checkedKey, "true");
                selected.put(id, map);
            }
            list.add(map);
        }
        c.close();
        return list;
    }

    private static String format(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private boolean exists(String column, String value, String excludeId) {
        if (value == null || value.length() == 0) {
            return false;
        }
        String sql = "select _id from T_PRODUCT p where p.nShopID=? and " + ACTIVE + " and p." + column + "=?";
        String[] args = excludeId == null ? new String[]{getShopID(), value} : new String[]{getShopID(), value, excludeId};
        if (excludeId != null) {
            sql += " and p._id<>?";
        }
        Cursor c = db.rawQuery(sql, args);
        boolean found = c.moveToFirst();
        c.close();
        return found;
    }

    /** Refuses a name or a code that another product of the shop already has. */
    private boolean checkUnique(String id, String name, String code) {
        if (exists("sProductName", name, id)) {
            isNameError = true;
            setErrorMessage(mContext.getString(R.string.pos_product_exit));
            return false;
        }
        if (exists("sProductNumber", code, id)) {
            isNameError = false;
            setErrorMessage(mContext.getString(R.string.pos_product_exit_code));
            return false;
        }
        return true;
    }

    private ContentValues values(String name, String type, String price, String qty, String code, String memberPrice, String name2) {
        ContentValues cv = new ContentValues();
        cv.put("sProductName", name);
        cv.put("nProductType", Long.parseLong(type));
        cv.put("fSalePrice", Double.parseDouble(price));
        cv.put("nStockQty", Double.parseDouble(qty));
        cv.put("sProductNumber", code == null ? "" : code);
        cv.put("fDiscountSalePrice", memberPrice == null || memberPrice.length() == 0 ? Double.parseDouble(price) : Double.parseDouble(memberPrice));
        cv.put("sSpareField1", name2);
        cv.put("nUserID", userId);
        cv.put("nOperationTime", System.currentTimeMillis());
        cv.put("nIsUpdated", 0);
        return cv;
    }

    public boolean createProduct(String id, String name, String type, String price, String qty, String code, String memberPrice, String name2) {
        if (!checkUnique(null, name, code)) {
            return false;
        }
        ContentValues cv = values(name, type, price, qty, code, memberPrice, name2);
        cv.put("_id", Long.parseLong(id));
        cv.put("nShopID", shopId);
        cv.put("nProductStatus", 600001);
        cv.put("nFoodCategory", 0);
        return db.insert("T_PRODUCT", null, cv) != -1;
    }

    /** A quantity left as it was loaded (originalQty) is not written back over a newer stock. */
    public boolean updateProduct(String id, String name, String type, String price, String qty, double originalQty,
                                 String code, String memberPrice, String name2) {
        if (!checkUnique(id, name, code)) {
            return false;
        }
        ContentValues cv = values(name, type, price, qty, code, memberPrice, name2);
        if (Double.parseDouble(qty) == originalQty) {
            cv.remove("nStockQty");
        }
        return db.update("T_PRODUCT", cv, "_id=? and nShopID=?", new String[]{id, getShopID()}) > 0;
    }

    public boolean deleteProduct(long id) {
        return deleteProducts(new long[]{id});
    }

    public boolean deleteProducts(long[] ids) {
        db.beginTransaction();
        try {
            for (long id : ids) {
                ContentValues cv = new ContentValues();
                cv.put("nProductStatus", 600003);
                cv.put("nOperationTime", System.currentTimeMillis());
                cv.put("nIsUpdated", 0);
                if (db.update("T_PRODUCT", cv, "_id=? and nShopID=?", new String[]{String.valueOf(id), getShopID()}) == 0) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    /** Ids of the meal sets (still on the list) that contain the product. */
    public long[] getMealSetsContaining(long productId) {
        Cursor c = db.rawQuery("select m.nMealSetID from T_MEALSET_ITEM m join T_PRODUCT p on p._id=m.nMealSetID"
                + " where m.nShopID=? and m.nProductID=? and " + ACTIVE, new String[]{getShopID(), String.valueOf(productId)});
        long[] ids = new long[c.getCount()];
        for (int i = 0; c.moveToNext(); i++) {
            ids[i] = c.getLong(0);
        }
        c.close();
        return ids;
    }

    public boolean hasProductsOfType(String typeId) {
        Cursor c = db.rawQuery("select p._id from T_PRODUCT p where p.nShopID=? and p.nProductType=? and " + ACTIVE,
                new String[]{getShopID(), typeId});
        boolean found = c.moveToFirst();
        c.close();
        return found;
    }

    /**
     * Moves the products to the type. Into a type without quantity, their stock is kept; into one
     * with quantity, the quantities shown (qtys) are written. Names and tax flags are those of the
     * moved rows, kept for the callers' messages.
     */
    public boolean updateProductsType(long[] ids, String[] names, String[] qtys, boolean[] taxFlags, String typeId, boolean isQtyType) {
        db.beginTransaction();
        try {
            for (int i = 0; i < ids.length; i++) {
                ContentValues cv = new ContentValues();
                cv.put("nProductType", Long.parseLong(typeId));
                if (isQtyType && qtys != null && qtys[i] != null && qtys[i].length() > 0) {
                    cv.put("nStockQty", Double.parseDouble(qtys[i].replace(",", "")));
                }
                cv.put("nOperationTime", System.currentTimeMillis());
                cv.put("nIsUpdated", 0);
                if (db.update("T_PRODUCT", cv, "_id=? and nShopID=?", new String[]{String.valueOf(ids[i]), getShopID()}) == 0) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }
}

package com.ixsalia.models;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** The top sellers of the last 30 days from the product journal. */
@RunWith(RobolectricTestRunner.class)
public class ProductDocTest {

    @Test
    public void topProductsRankInsMinusOutsAndKeepOnePerTypeForRange1() {
        Context context = RuntimeEnvironment.application;
        context.getSharedPreferences("settings", 0).edit().putString("shop_id", "501").commit();
        ProductDoc doc = new ProductDoc(context);
        String product = "insert into T_PRODUCT (_id, nShopID, sProductName, nProductType, nProductStatus, nFoodCategory) values (?, 501, ?, ?, 600001, 0)";
        doc.db.execSQL(product, new Object[]{1, "Tea", 7});
        doc.db.execSQL(product, new Object[]{2, "Coffee", 7});
        doc.db.execSQL(product, new Object[]{3, "Cake", 8});
        String line = "insert into T_PRODUCTDOC (_id, nShopID, nProductID, nStcokDirection, nProductQty, nProductTransacType, nSpareField3) values (?, 501, ?, ?, ?, 100001, 0)";
        long now = System.currentTimeMillis();
        doc.db.execSQL(line, new Object[]{now - 1, 1, 300002, 5});
        doc.db.execSQL(line, new Object[]{now - 2, 1, 300001, 1});
        doc.db.execSQL(line, new Object[]{now - 3, 2, 300002, 6});
        doc.db.execSQL(line, new Object[]{now - 4, 3, 300002, 2});
        doc.db.execSQL(line, new Object[]{now - 40L * 24 * 3600 * 1000, 3, 300002, 10});

        ArrayList<HashMap<String, String>> top = doc.getTopProducts(0);
        assertEquals(3, top.size());
        assertEquals("Coffee", top.get(0).get("name"));
        assertEquals("Tea", top.get(1).get("name"));
        assertEquals("Cake", top.get(2).get("name"));

        top = doc.getTopProducts(1);
        assertEquals(2, top.size());
        assertEquals("Cake", top.get(1).get("name"));
    }
}

package com.ixsalia.models;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The product table's duplicate checks (the retail app: by name, then by product code). */
@RunWith(RobolectricTestRunner.class)
public class ProductModelTest {

    private static void product(ProductModel model, String name, String code) {
        model.clearValues();
        model.setValue("nShopID", "501");
        model.setValue("sProductName", name);
        model.setValue("sProductNumber", code);
        model.setValue("nProductStatus", "600001");
    }

    @Test
    public void aNameOrCodeInUseIsRefusedExceptByTheProductItself() {
        Context context = RuntimeEnvironment.application;
        context.getSharedPreferences("settings", 0).edit().putString("shop_id", "501").commit();
        ProductModel model = new ProductModel(context);
        product(model, "Tea", "T1");
        assertTrue(model.saveRecord());
        String tea = model.getValue("_id");

        product(model, "Tea", "T2");
        assertFalse(model.saveRecord());
        assertEquals("A product with this name exists", model.getErrorMessage());
        product(model, "Cake", "T1");
        assertFalse(model.saveRecord());
        assertFalse(model.codeUnique);
        product(model, "Cake", "C1");
        assertTrue(model.saveRecord());

        // an update may keep the product's own name and code, not take another's
        product(model, "Tea", "T1");
        model.setValue("_id", tea);
        assertTrue(model.canUpdate());
        model.setValue("sProductName", "Cake");
        assertFalse(model.canUpdate());
    }
}

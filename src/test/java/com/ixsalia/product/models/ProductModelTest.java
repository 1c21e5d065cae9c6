package com.ixsalia.product.models;

import android.content.Context;

import com.ixsalia.models.ProductTypeModel;
import com.ixsalia.models.ProductTypeTableModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The product and type rules on the database created from the shipped schema. */
@RunWith(RobolectricTestRunner.class)
public class ProductModelTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.application;
        context.getSharedPreferences("settings", 0).edit().putString("shop_id", "501").putString("user_id", "1").commit();
    }

    @Test
    public void typesAndProductsFollowTheRules() {
        ProductTypeModel types = new ProductTypeModel(context);
        assertTrue(types.addType("Drinks", null, "1", null, "0"));
        String drinks = types.getValue("_id");
        assertTrue(types.addType("Food", null, "0", null, "0"));
        String food = types.getValue("_id");
        // a second type of the same name is refused
        assertFalse(types.addType("Drinks", null, "1", null, "0"));
        assertEquals("A type with this name exists", types.getErrorMessage());

        ProductModel products = new ProductModel(context);
        assertTrue(products.createProduct("11", "Tea", drinks, "3.5", "10", "T1", "3", null));
        // same name or same code refused, with which field is wrong
        assertFalse(products.createProduct("12", "Tea", food, "1", "0", "", "1", null));
        assertTrue(products.isNameError);
        assertFalse(products.createProduct("12", "Cake", food, "1", "0", "T1", "1", null));
        assertFalse(products.isNameError);
        assertTrue(products.createProduct("12", "Cake", food, "4", "0", "", "4", null));

        // search and per-type lists
        ArrayList<HashMap<String, String>> found = products.queryProducts(null, "ak", "isChecked", null, true);
        assertEquals(1, found.size());
        assertEquals("Cake", found.get(0).get("name"));
        assertEquals(1, products.queryProducts(drinks, "", "isChecked", null, true).size());

        // a type with products is not deleted; moved away, it is
        assertFalse(types.deleteType(Long.parseLong(drinks)));
        assertTrue(products.updateProductsType(new long[]{11}, new String[]{"Tea"}, new String[]{"10"}, new boolean[]{false}, food, false));
        assertEquals(2, products.queryProducts(food, "", "isChecked", null, true).size());
        assertTrue(types.deleteType(Long.parseLong(drinks)));
        assertEquals(1, types.loadTypes(false, false).size());

        // a product in a meal set stays; a deleted one leaves the list and frees its name
        products.db.execSQL("insert into T_PRODUCT (_id, nShopID, sProductName, nProductStatus, nFoodCategory) values (20, 501, 'Set A', 600001, 2)");
        products.db.execSQL("insert into T_MEALSET_ITEM (nShopID, nMealSetID, nProductID) values (501, 20, 12)");
        assertEquals(1, products.getMealSetsContaining(12).length);
        assertEquals(0, products.getMealSetsContaining(11).length);
        assertTrue(products.deleteProducts(new long[]{11}));
        assertEquals(1, products.queryProducts(null, "", "isChecked", null, true).size());
        assertTrue(products.createProduct("13", "Tea", food, "3", "0", "", "3", null));
    }

    @Test
    public void importLookupsFindByNameCodeAndType() {
        ProductTypeTableModel types = new ProductTypeTableModel(context);
        assertNull(types.findTypeIdByName("Fruit"));
        assertTrue(types.addProductType("Fruit", null, "0", null, "0"));
        String fruit = types.findTypeIdByName("Fruit");
        assertNotNull(fruit);
        assertFalse(types.getProductType(Long.parseLong(fruit)).hasQty);
        assertTrue(types.updateHasQty(Long.parseLong(fruit), true));
        assertTrue(types.getProductType(Long.parseLong(fruit)).hasQty);

        ProductBusinessModel pbm = new ProductBusinessModel(context);
        assertTrue(pbm.insertProduct("30", "Apple", fruit, "2.0", "5.0", "A1", "2.0", ""));
        assertEquals("30", pbm.findProductByName("Apple"));
        assertEquals("30", pbm.findProductByCode("A1"));
        assertNull(pbm.findProductByName("Pear"));
    }
}

package com.ixsalia.kyanite.view.product.productedit;

import android.app.Activity;
import android.content.Intent;

import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.entity.ProductEntity;
import com.ixsalia.uimodule.itemview.ItemViewGroup;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductEditTest {
    @Rule
    public Backend backend = new Backend();

    private JSONObject stored(String name) {
        return backend.server.store.find("products", "name", name);
    }

    private static ProductEditActivity open(boolean isUpdate, ProductEntity product) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductEditActivity.class).putExtra("isUpdate", isUpdate);
        if (product != null) intent.putExtra("productEntity", product);
        return Screens.start(intent);
    }

    private static void type(Activity screen, int id, String text) {
        ((ItemViewGroup) screen.findViewById(id)).getEditText().setText(text);
    }

    private static void save(Activity screen) {
        ((CommonTitleBar) screen.findViewById(R.id.titleBarProductEdit)).getRightTextView().performClick();
    }

    @Test
    public void createsAProduct() throws Exception {
        ProductEditActivity screen = open(false, null);
        type(screen, R.id.ivgProductName, "Apple Juice");
        type(screen, R.id.ivgProductBarcode, "6900000000017");
        type(screen, R.id.ivgProductPrice, "4.5");
        save(screen);
        Screens.waitFor(screen::isFinishing);
        JSONObject product = stored("Apple Juice");
        assertEquals("6900000000017", product.getString("barcode"));
        assertEquals(4.5, product.getDouble("salePrice"), 0.001);
        assertEquals(500000L, product.getLong("type"));
    }

    @Test
    public void changesThePriceOfALoadedProductAndDeletesIt() throws Exception {
        ProductEditActivity screen = open(true, new ProductEntity(101L, "Green Tea"));
        Screens.waitFor(() -> Screens.texts(screen).contains("6901234500011"));
        assertTrue(Screens.texts(screen).contains("Drinks"));
        type(screen, R.id.ivgProductPrice, "3.9");
        save(screen);
        Screens.waitFor(screen::isFinishing);
        assertEquals(3.9, stored("Green Tea").getDouble("salePrice"), 0.001);

        ProductEditActivity again = open(true, new ProductEntity(101L, "Green Tea"));
        again.findViewById(R.id.productEditDelete).performClick();
        Screens.waitFor(again::isFinishing);
        assertNull(stored("Green Tea"));
    }

    @Test
    public void refusesADuplicateAndAnEmptyName() throws Exception {
        int count = backend.server.store.list("products").length();
        ProductEditActivity screen = open(false, null);
        save(screen);
        Screens.waitFor(() -> "Please enter the product name".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.ivgProductName, "Cola");
        save(screen);
        Screens.waitFor(() -> "This product already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(count, backend.server.store.list("products").length());
    }
}

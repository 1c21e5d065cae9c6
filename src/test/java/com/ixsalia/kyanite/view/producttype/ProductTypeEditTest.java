package com.ixsalia.kyanite.view.producttype;

import android.app.Activity;
import android.content.Intent;

import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.view.producttype.edit.ProductTypeEditActivity;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductTypeEditTest {
    @Rule
    public Backend backend = new Backend();

    private JSONObject stored(String name) {
        return backend.server.store.find("types", "name", name);
    }

    private static ProductTypeEditActivity open(Long typeId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductTypeEditActivity.class);
        if (typeId != null) intent.putExtra(ProductTypeEditActivity.TYPE_ID, typeId.longValue());
        return Screens.start(intent);
    }

    private static void name(Activity screen, String text) {
        ((ItemViewGroup) screen.findViewById(R.id.ivgProductTypeName)).getEditText().setText(text);
    }

    @Test
    public void createsRenamesHidesAndDeletesAType() throws Exception {
        ProductTypeEditActivity create = open(null);
        assertTrue(Screens.texts(create).contains("New product type"));
        name(create, "Fruit");
        create.findViewById(R.id.productTypeSubmit).performClick();
        Screens.waitFor(create::isFinishing);
        assertEquals("0", stored("Fruit").getString("showOnCash"));

        ProductTypeEditActivity edit = open(1L);
        Screens.waitFor(() -> Screens.texts(edit).contains("Drinks"));
        name(edit, "Beverages");
        ItemViewGroup.setRightChecked(edit.findViewById(R.id.ivgProductTypeShowOnCash), false);
        edit.findViewById(R.id.productTypeSubmit).performClick();
        Screens.waitFor(edit::isFinishing);
        assertEquals("1", stored("Beverages").getString("showOnCash"));

        ProductTypeEditActivity delete = open(2L);
        Screens.waitFor(() -> Screens.texts(delete).contains("Snacks"));
        ((CommonTitleBar) delete.findViewById(R.id.titleBarProductTypeEdit)).getRightTextView().performClick();
        Screens.waitFor(delete::isFinishing);
        assertNull(stored("Snacks"));
        assertEquals(500000L, backend.server.store.find("products", "name", "Potato Chips").getLong("type"));
    }

    @Test
    public void refusesANameAnotherTypeHas() throws Exception {
        ProductTypeEditActivity edit = open(1L);
        Screens.waitFor(() -> Screens.texts(edit).contains("Drinks"));
        name(edit, "Snacks");
        edit.findViewById(R.id.productTypeSubmit).performClick();
        Screens.waitFor(() -> "A product type with this name already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertNotNull(stored("Drinks"));
    }
}

package com.ixsalia.product;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixsalia.db.DatabaseHelper;
import com.ixsalia.infrastructure.R;
import com.ixsalia.kyanite.AppTestRunner;
import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.product.models.ProductModel;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The product and type manager on the shipped schema. */
@RunWith(AppTestRunner.class)
public class ProductListTest {
    @Rule
    public Backend backend = new Backend();

    private static void addType(ProductList screen, String name) {
        screen.findViewById(R.id.type_add_small).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        dialog.findViewById(R.id.sure).performClick();
        Screens.idle();
    }

    /** Clicks the row of the list whose item has the given name. */
    private static void clickRow(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (name.equals(item instanceof Map ? ((Map<?, ?>) item).get("name") : item)) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, i);
                Screens.idle();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Clicks the item of the choice dialog that shows the given text. */
    private static void clickChoice(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (text.contentEquals(((android.widget.TextView) row.findViewById(R.id.spinner_text)).getText())) {
                row.findViewById(R.id.spinner_lay).performClick();
                Screens.idle();
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    private static String typeOf(Application app, String product) {
        for (HashMap<String, String> row : new ProductModel(app).queryProducts(null, "", "isChecked", null, true)) {
            if (product.equals(row.get("name"))) {
                return row.get("typeID");
            }
        }
        return null;
    }

    @Test
    public void addFindMoveAndDeleteAProduct() throws Exception {
        Application app = RuntimeEnvironment.application;
        app.getSharedPreferences("settings", 0).edit().putString("shop_id", "501").putString("user_id", "1").commit();
        ProductList screen = Screens.start(new Intent(app, ProductList.class));
        addType(screen, "Drinks");
        addType(screen, "Food");
        assertTrue(Screens.texts(screen).contains("Drinks"));
        ListView types = screen.findViewById(R.id.type_body);
        clickRow(types, "Drinks");

        screen.findViewById(R.id.product_add_small).performClick();
        Screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("Tea");
        ((android.widget.TextView) dialog.findViewById(R.id.price)).setText("3.5");
        ((EditText) dialog.findViewById(R.id.member_price)).setText("3");
        dialog.findViewById(R.id.product_create_save).performClick();
        Screens.idle();
        assertTrue(Screens.texts(screen).contains("Tea"));
        String drinksId = typeOf(app, "Tea");

        // find it
        screen.findViewById(R.id.product_query).performClick();
        EditText query = screen.findViewById(R.id.query_et);
        query.setText("zz");
        Screens.idle();
        assertFalse(Screens.texts(screen).contains("Tea"));
        query.setText("te");
        Screens.idle();
        assertTrue(Screens.texts(screen).contains("Tea"));
        screen.findViewById(R.id.query_cancel).performClick();
        Screens.idle();

        // move it to Food
        ListView products = screen.findViewById(R.id.product_body);
        screen.findViewById(R.id.batch_operation).performClick();
        clickRow(products, "Tea");
        screen.findViewById(R.id.batch_move).performClick();
        Screens.idle();
        clickChoice((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.ss_listview), "Food");
        assertFalse(drinksId.equals(typeOf(app, "Tea")));

        // delete it
        screen.findViewById(R.id.batch_operation).performClick();
        clickRow(products, "Tea");
        screen.findViewById(R.id.batch_delete).performClick();
        Screens.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_right).performClick();
        Screens.idle();
        assertEquals(null, typeOf(app, "Tea"));
        assertFalse(Screens.texts(screen).contains("Tea"));
    }

    @Test
    public void aNewTypeIsUploadedAndMarked() throws Exception {
        Application app = RuntimeEnvironment.application;
        app.getSharedPreferences("settings", 0).edit().putString("shop_id", "501").putString("user_id", "1001").commit();
        addType(Screens.start(new Intent(app, ProductList.class)), "Drinks");
        Screens.waitFor(() -> {
            synchronized (backend.server.store) {
                JSONObject kept = backend.server.store.find("synced", "table", "t_string");
                return kept != null && "Drinks".equals(kept.getJSONObject("row").getString("sName"));
            }
        });
        DatabaseHelper helper = new DatabaseHelper(app);
        Screens.waitFor(() -> {
            try (android.database.Cursor row = helper.getWritableDatabase()
                    .rawQuery("SELECT nIsUpdated FROM T_STRING WHERE sName = ?", new String[]{"Drinks"})) {
                return row.moveToFirst() && row.getInt(0) == 1;
            }
        });
        helper.close();
    }
}

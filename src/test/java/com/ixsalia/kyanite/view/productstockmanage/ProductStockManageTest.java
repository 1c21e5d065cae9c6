package com.ixsalia.kyanite.view.productstockmanage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.entity.StockManageOrderEntity;
import com.ixsalia.kyanite.entity.StockManageProductEntity;
import com.ixsalia.uimodule.itemview.ItemViewGroup;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductStockManageTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(StockManageOrderEntity.class).findAll().deleteAllFromRealm();
        realm.where(StockManageProductEntity.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    private static ProductStockManageActivity open() throws Exception {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), ProductStockManageActivity.class));
    }

    /** Searches the key word and waits for the quantity dialog of the one match. */
    private static MaterialDialog search(ProductStockManageActivity screen, String keyWord) throws Exception {
        ShadowDialog.reset();
        ((EditText) screen.findViewById(R.id.etSearch)).setText(keyWord);
        screen.findViewById(R.id.vQuery).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText field(MaterialDialog dialog, int id) {
        return ((ItemViewGroup) dialog.getCustomView().findViewById(id)).getRightEditText();
    }

    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    private static double stockOf(Backend backend, String name) {
        return backend.server.store.find("products", "name", name).optDouble("stockQty");
    }

    private static MaterialDialog addThreeColas(ProductStockManageActivity screen) throws Exception {
        MaterialDialog dialog = search(screen, "Cola");
        type(field(dialog, R.id.ivgStockManageQty), "3");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.idle();
        return dialog;
    }

    /** Submits the order and gives its first line as the stand-in keeps it. */
    private JSONObject submitFirstLine(ProductStockManageActivity screen) throws Exception {
        ((CommonTitleBar) screen.findViewById(R.id.titleStockManage)).getRightTextView().performClick();
        Screens.waitFor(() -> backend.server.store.list("stockOrders").length() == 1);
        return backend.server.store.list("stockOrders").getJSONObject(0).getJSONArray("products").getJSONObject(0);
    }

    @Test
    public void stockInTwoProductsRaisesTheServersStock() throws Exception {
        ProductStockManageActivity screen = open();
        for (String[] line : new String[][]{{"Cola", "10"}, {"Green Tea", "5"}}) {
            MaterialDialog dialog = search(screen, line[0]);
            Screens.waitFor(() -> ((ItemViewGroup) dialog.getCustomView().findViewById(R.id.ivgCurrentStockQuantity))
                    .getRightTextView().getText().length() > 0);
            type(field(dialog, R.id.ivgStockManageQty), line[1]);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            Screens.idle();
        }
        assertTrue(Screens.texts(screen).contains("Cola"));
        assertTrue(Screens.texts(screen).contains("Green Tea"));

        ((CommonTitleBar) screen.findViewById(R.id.titleStockManage)).getRightTextView().performClick();
        Screens.waitFor(() -> stockOf(backend, "Cola") == 65.0);
        assertEquals(45.0, stockOf(backend, "Green Tea"), 0.001);
        Screens.waitFor(() -> !Screens.texts(screen).contains("Cola"));
        JSONObject order = backend.server.store.list("stockOrders").getJSONObject(0);
        assertEquals(2, order.getJSONArray("products").length());
    }

    @Test
    public void aChangedLineIsSubmittedWithItsNewQuantity() throws Exception {
        ProductStockManageActivity screen = open();
        MaterialDialog dialog = addThreeColas(screen);
        ((RecyclerView) screen.findViewById(R.id.productStockManageList)).findViewHolderForAdapterPosition(1).itemView.performClick();
        type(field(dialog, R.id.ivgStockManageQty), "7");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.idle();

        JSONObject line = submitFirstLine(screen);
        assertEquals(7.0, line.getDouble("nProductQty"), 0);
    }

    @Test
    public void theDraftOrderSurvivesLeavingTheScreen() throws Exception {
        ProductStockManageActivity screen = open();
        addThreeColas(screen);
        screen.finish();

        ProductStockManageActivity again = open();
        Screens.waitFor(() -> Screens.texts(again).contains("Cola"));
        assertTrue(Screens.texts(again).contains("3.0"));
    }

    @Test
    public void quantityTimesPriceIsTheAmountBothWays() throws Exception {
        MaterialDialog dialog = search(open(), "Cola");
        EditText qty = field(dialog, R.id.ivgStockManageQty);
        EditText price = field(dialog, R.id.ivgStockManagePrice);
        EditText amount = field(dialog, R.id.ivgStockManageAmount);
        assertEquals("1.8", price.getText().toString());
        type(qty, "4");
        assertEquals("7.2", amount.getText().toString());
        type(amount, "9");
        assertEquals("2.25", price.getText().toString());
    }

    @Test
    public void aScannedBarcodeWithoutProductOpensProductCreateWithIt() throws Exception {
        ProductStockManageActivity screen = open();
        Intent scan = new Intent().putExtra("barcodeResult", "6999999999999");
        screen.findViewById(R.id.vScan).performClick();
        org.robolectric.Shadows.shadowOf(screen).receiveResult(Screens.next(screen), android.app.Activity.RESULT_OK, scan);
        Screens.waitFor(() -> {
            Intent next = org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity();
            return next != null && "6999999999999".equals(next.getStringExtra("barcode"));
        });
        assertEquals("com.ixsalia.kyanite.view.product.productedit.ProductEditActivity",
                Screens.next(screen).getComponent().getClassName());
    }

    @Test
    public void aReopenedLineKeepsItsTypedPrice() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putInt("settlementPriceEntryStatus", 1).commit();
        ProductStockManageActivity screen = open();
        MaterialDialog dialog = search(screen, "Cola");
        type(field(dialog, R.id.ivgStockManageQty), "3");
        type(field(dialog, R.id.ivgStockManagePrice), "2.5");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.idle();
        ((RecyclerView) screen.findViewById(R.id.productStockManageList)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("2.5", field(dialog, R.id.ivgStockManagePrice).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.idle();

        JSONObject line = submitFirstLine(screen);
        assertEquals(2.5, line.getDouble("fStockPrice"), 0);
    }
}

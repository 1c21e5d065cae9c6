package com.ixsalia.kyanite.view.product.productlist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.entity.ProductEntity;
import com.ixsalia.barcode.BarcodeScannerActivity;
import com.ixsalia.kyanite.view.product.productedit.ProductEditActivity;
import com.ixsalia.kyanite.view.product.productlist.clothproduct.ClothProductListActivity;
import com.ixsalia.kyanite.view.product.productlist.retailproduct.RetailProductListActivity;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
    @Rule
    public Backend backend = new Backend();

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.productList);
    }

    private static int rows(Activity screen) {
        return list(screen).getAdapter().getItemCount();
    }

    private static ProductEntity row(Activity screen, int position) {
        return (ProductEntity) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(screen).getAdapter()).getData().get(position);
    }

    private static RetailProductListActivity open() throws Exception {
        RetailProductListActivity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), RetailProductListActivity.class));
        Screens.waitFor(() -> rows(screen) > 0);
        return screen;
    }

    /** Taps the row of the dialog shown last. */
    private static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = ((MaterialDialog) dialog).getRecyclerView();
        options.measure(0, 0);
        options.layout(0, 0, 480, 2000);
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void pagesThroughTheProductsPullingDownAndUp() throws Exception {
        for (int i = 0; i < 21; i++) {
            backend.server.store.list("products").put(new JSONObject().put("id", 200 + i).put("name", "Item " + i).put("salePrice", 1));
        }
        RetailProductListActivity screen = open();
        assertEquals(20, rows(screen));
        TwinklingRefreshLayout refresh = screen.findViewById(R.id.refreshProductList);
        refresh.startLoadMore();
        Screens.waitFor(() -> rows(screen) == 28);
        refresh.startRefresh();
        Screens.waitFor(() -> rows(screen) == 20);
    }

    @Test
    public void filtersByTypeSortsSearchesAndScans() throws Exception {
        RetailProductListActivity screen = open();
        screen.findViewById(R.id.vType).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        pick(1);
        Screens.waitFor(() -> rows(screen) == 1);
        assertEquals("Potato Chips", row(screen, 0).getName());
        assertTrue(Screens.texts(screen).contains("Snacks"));

        screen.findViewById(R.id.vType).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        pick(0);
        Screens.waitFor(() -> rows(screen) == 2);
        screen.findViewById(R.id.vSort).performClick();
        pick(2);
        Screens.waitFor(() -> "Green Tea".equals(row(screen, 0).getName()));
        assertEquals("Cola", row(screen, 1).getName());
        assertTrue(Screens.texts(screen).contains("Price, high to low"));

        screen.findViewById(R.id.vQuery).performClick();
        ((EditText) screen.findViewById(R.id.etProductListSearch)).setText("green");
        screen.findViewById(R.id.tvProductListSearch).performClick();
        Screens.waitFor(() -> rows(screen) == 1);
        assertEquals("Green Tea", row(screen, 0).getName());

        screen.findViewById(R.id.vScan).performClick();
        Intent scan = Screens.next(screen);
        assertEquals(BarcodeScannerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("barcodeResult", "6901234500028"));
        Screens.waitFor(() -> "Cola".equals(row(screen, 0).getName()));
        assertEquals(1, rows(screen));
    }

    @Test
    public void aRowOpensItsEditorAndTheTitleButtonTheCreator() throws Exception {
        RetailProductListActivity screen = open();
        list(screen).measure(0, 0);
        list(screen).layout(0, 0, 480, 2000);
        list(screen).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent edit = Screens.next(screen);
        assertEquals(ProductEditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isUpdate", false));
        assertEquals(102L, ((ProductEntity) edit.getParcelableExtra("productEntity")).getID());

        ((CommonTitleBar) screen.findViewById(R.id.titleBarProductList)).getRightTextView().performClick();
        Intent create = Screens.next(screen);
        assertFalse(create.getBooleanExtra("isUpdate", true));
        shadowOf(screen).receiveResult(create, Activity.RESULT_OK, null);
        Screens.waitFor(() -> rows(screen) == 7);
    }

    @Test
    public void theClothesListSearchesAndOpensTheClothesEditor() throws Exception {
        ClothProductListActivity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ClothProductListActivity.class));
        Screens.waitFor(() -> rows(screen) == 7);
        screen.findViewById(R.id.vQuery).performClick();
        ((EditText) screen.findViewById(R.id.etProductListSearch)).setText("shirt");
        screen.findViewById(R.id.tvProductListSearch).performClick();
        Screens.waitFor(() -> rows(screen) == 2);
        list(screen).measure(0, 0);
        list(screen).layout(0, 0, 480, 2000);
        assertTrue(Screens.texts(screen).contains("Linen shirt"));
        list(screen).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent edit = Screens.next(screen);
        assertEquals("com.ixsalia.kyanite.view.product.clothproductedit.ClothProductEditActivity", edit.getComponent().getClassName());
        assertEquals(104L, edit.getLongExtra("productEntityID", 0));

        // Cancelling the search (the title's right text) shows the whole list again.
        ((CommonTitleBar) screen.findViewById(R.id.titleBarProductList)).getRightTextView().performClick();
        Screens.waitFor(() -> rows(screen) == 7);
    }
}

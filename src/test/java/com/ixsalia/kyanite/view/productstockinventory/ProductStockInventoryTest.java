package com.ixsalia.kyanite.view.productstockinventory;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.entity.StockInventoryProductEntity;
import com.ixsalia.kyanite.view.commonadapter.TextSelectAdapter;
import com.ixsalia.uimodule.itemview.ItemViewGroup;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductStockInventoryTest {
    @Rule
    public Backend backend = new Backend();

    /** Opens the screen and starts a count order. */
    private static ProductStockInventoryActivity openWithOrder() throws Exception {
        ProductStockInventoryActivity screen = Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), ProductStockInventoryActivity.class));
        View bar = screen.findViewById(R.id.createStockInventoryOrder);
        Screens.waitFor(() -> bar.getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.tv_create_stock_inventory_order).performClick();
        Screens.waitFor(() -> bar.getVisibility() == View.GONE);
        return screen;
    }

    private static MaterialDialog search(ProductStockInventoryActivity screen, String keyWord) throws Exception {
        ShadowDialog.reset();
        ((EditText) screen.findViewById(R.id.etSearch)).setText(keyWord);
        screen.findViewById(R.id.vQuery).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void countOneProductAndSubmitSetsItsStock() throws Exception {
        ProductStockInventoryActivity screen = openWithOrder();
        MaterialDialog dialog = search(screen, "Potato Chips");
        ((ItemViewGroup) dialog.getCustomView().findViewById(R.id.ivgStockQuantity)).getRightEditText().setText("30");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(() -> Screens.texts(screen).contains("Counted: 1"));
        assertTrue(Screens.texts(screen).contains("Potato Chips"));
        assertFalse(dialog.isShowing());

        ((CommonTitleBar) screen.findViewById(R.id.titleStockInventory)).getRightTextView().performClick();
        Screens.waitFor(() -> backend.server.store.find("products", "name", "Potato Chips").optDouble("stockQty") == 30.0);
        Screens.waitFor(() -> screen.findViewById(R.id.createStockInventoryOrder).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSearchedCountLeavesTheOtherNotCountedRowsListed() throws Exception {
        ProductStockInventoryActivity screen = openWithOrder();
        screen.findViewById(R.id.vSpinner1).performClick();
        Screens.idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView list = screen.findViewById(R.id.productList);
        Screens.waitFor(() -> names(list).contains("Potato Chips"));
        String first = names(list).get(0);
        // a row opened from the list first builds the dialog; then a searched product is counted
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        MaterialDialog dialog = search(screen, "Potato Chips");
        ((ItemViewGroup) dialog.getCustomView().findViewById(R.id.ivgStockQuantity)).getRightEditText().setText("30");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(() -> !names(list).contains("Potato Chips"));
        assertEquals(first, names(list).get(0));
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((StockInventoryProductEntity) row).getProductName());
        }
        return out;
    }

    @Test
    public void theReasonsOneAndSevenCannotBePickedAndAPickKeepsItsIndex() throws Exception {
        ProductStockInventoryActivity screen = openWithOrder();
        MaterialDialog dialog = search(screen, "Cola");
        ShadowDialog.reset();
        dialog.getCustomView().findViewById(R.id.ivgProductStockReason).performClick();
        MaterialDialog reasons = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextSelectAdapter<Pair<String, Integer>> adapter = (TextSelectAdapter<Pair<String, Integer>>) reasons.getRecyclerView().getAdapter();
        List<Integer> indexes = new ArrayList<>();
        for (Pair<String, Integer> reason : adapter.getData()) {
            indexes.add(reason.getSecond());
        }
        assertEquals(java.util.Arrays.asList(0, 2, 3, 4, 5, 6, 8), indexes);

        adapter.getOnItemClickListener().onItemClick(adapter, new View(screen), 1);
        ((ItemViewGroup) dialog.getCustomView().findViewById(R.id.ivgStockQuantity)).getRightEditText().setText("50");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(() -> backend.server.store.list("inventoryLines").length() == 1);
        assertEquals(2, backend.server.store.list("inventoryLines").getJSONObject(0).getInt("reasonID"));
    }

    @Test
    public void withoutNetworkTheRetryBarShows() throws Exception {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        ProductStockInventoryActivity screen = Screens.start(
                new Intent(RuntimeEnvironment.getApplication(), ProductStockInventoryActivity.class));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_refresh).getVisibility());
        assertTrue(Screens.texts(screen).contains("No network. Tap to retry"));
    }
}

package com.ixsalia.kyanite.view.producttype;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.view.producttype.edit.ProductTypeEditActivity;
import com.ixsalia.kyanite.view.producttype.list.ProductTypeActivity;
import com.ixsalia.uimodule.itemview.ItemViewGroup;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductTypeListTest {
    @Rule
    public Backend backend = new Backend();

    private static int rows(ProductTypeActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.productTypeList)).getAdapter().getItemCount();
    }

    @Test
    public void listsTheTypesTwentyAPageAndLoadsTheNextPage() throws Exception {
        for (int i = 0; i < 20; i++) {
            backend.server.store.list("types").put(new JSONObject().put("id", 10 + i).put("name", "Type " + i).put("showOnCash", "1"));
        }
        ProductTypeActivity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ProductTypeActivity.class));
        Screens.waitFor(() -> rows(screen) == 20);
        assertTrue(Screens.texts(screen).contains("Drinks"));
        assertTrue(Screens.texts(screen).contains("Shown on cash screen"));

        ((TwinklingRefreshLayout) screen.findViewById(R.id.refreshProductType)).startLoadMore();
        Screens.waitFor(() -> rows(screen) == 23);
        RecyclerView list = screen.findViewById(R.id.productTypeList);
        list.scrollToPosition(22);
        Screens.idle();
        assertTrue(Screens.texts(screen).contains("Type 19"));
    }

    @Test
    public void aRowOpensItsTypeInTheEditorAndTheSaveShowsInTheList() throws Exception {
        ProductTypeActivity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), ProductTypeActivity.class));
        Screens.waitFor(() -> rows(screen) == 3);
        ((CommonTitleBar) screen.findViewById(R.id.titleBarProductType)).getRightTextView().performClick();
        assertFalse(Screens.next(screen).hasExtra(ProductTypeEditActivity.TYPE_ID));

        ((RecyclerView) screen.findViewById(R.id.productTypeList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(1L, open.getLongExtra(ProductTypeEditActivity.TYPE_ID, 0));
        ProductTypeEditActivity edit = Screens.start(open);
        Screens.waitFor(() -> Screens.texts(edit).contains("Drinks"));
        ((ItemViewGroup) edit.findViewById(R.id.ivgProductTypeName)).getEditText().setText("Beverages");
        edit.findViewById(R.id.productTypeSubmit).performClick();
        Screens.waitFor(edit::isFinishing);
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, null);
        Screens.waitFor(() -> Screens.texts(screen).contains("Beverages"));
    }
}

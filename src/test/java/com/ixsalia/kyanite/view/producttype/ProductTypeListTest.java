package com.ixsalia.kyanite.view.producttype;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.view.producttype.list.ProductTypeActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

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
}

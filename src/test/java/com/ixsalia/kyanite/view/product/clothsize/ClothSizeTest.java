package com.ixsalia.kyanite.view.product.clothsize;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.view.product.clothsize.clothsizeinfocreate.ClothSizeInfoCreateActivity;
import com.ixsalia.kyanite.view.product.clothsize.clothsizeselect.ClothSizeActivity;
import com.ixsalia.product.models.SizeInfo;
import com.ixsalia.uimodule.itemview.ItemViewGroup;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClothSizeTest {
    @Rule
    public Backend backend = new Backend();

    private JSONObject storedSize(String name) throws Exception {
        JSONArray sizes = backend.server.store.list("sizes");
        for (int i = 0; i < sizes.length(); i++) {
            if (sizes.getJSONObject(i).getString("name").equals(name)) return sizes.getJSONObject(i);
        }
        return null;
    }

    private static ClothSizeActivity sizes(Intent extras) throws Exception {
        ClothSizeActivity screen = Screens.start(extras.setClass(RuntimeEnvironment.getApplication(), ClothSizeActivity.class));
        Screens.waitFor(() -> Screens.texts(screen).contains("S"));
        return screen;
    }

    private static void tapSize(ClothSizeActivity screen, int position, boolean longPress) {
        RecyclerView list = screen.findViewById(R.id.rvSizeInfo);
        if (longPress) list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        else list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle();
    }

    private static ClothSizeInfoCreateActivity saveName(Intent intent, String name) throws Exception {
        ClothSizeInfoCreateActivity edit = Screens.start(intent);
        ((ItemViewGroup) edit.findViewById(R.id.ivgSizeName)).getRightEditText().setText(name);
        ((CommonTitleBar) edit.findViewById(R.id.title_bar_cloth_size_create)).getRightTextView().performClick();
        return edit;
    }

    @Test
    public void createsASizeInTheGroupThenDeletesIt() throws Exception {
        ClothSizeActivity screen = sizes(new Intent());
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("Tops", "Trousers", "S", "M", "L")));

        ((CommonTitleBar) screen.findViewById(R.id.title_cloth_size)).getRightTextView().performClick();
        ClothSizeInfoCreateActivity create = saveName(Screens.next(screen), "XL");
        assertTrue(Screens.texts(create).contains("Tops"));
        Screens.waitFor(create::isFinishing);
        assertEquals(1, storedSize("XL").getLong("type"));

        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Screens.waitFor(() -> Screens.texts(screen).contains("XL"));
        tapSize(screen, 3, false);
        ClothSizeInfoCreateActivity edit = Screens.start(Screens.next(screen));
        assertEquals("XL", ((ItemViewGroup) edit.findViewById(R.id.ivgSizeName)).getRightEditText().getText().toString());
        edit.findViewById(R.id.deleteSize).performClick();
        Screens.waitFor(edit::isFinishing);
        assertNull(storedSize("XL"));
    }

    @Test
    public void renamesASizeAndMapsTheServerErrors() throws Exception {
        ClothSizeActivity screen = sizes(new Intent());
        tapSize(screen, 1, true);
        Intent editM = Screens.next(screen);

        ClothSizeInfoCreateActivity clash = saveName(editM, "S");
        Screens.waitFor(() -> "This size already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!clash.isFinishing());

        ClothSizeInfoCreateActivity rename = saveName(editM, "Medium");
        Screens.waitFor(rename::isFinishing);
        assertEquals(12, storedSize("Medium").getLong("code"));

        backend.server.store.list("sizes").remove(1);
        ClothSizeInfoCreateActivity gone = Screens.start(editM);
        gone.findViewById(R.id.deleteSize).performClick();
        Screens.waitFor(() -> "This size does not exist".equals(ShadowToast.getTextOfLatestToast()));
    }

    @SuppressWarnings("unchecked")
    private static List<String> picked(ClothSizeActivity screen) {
        List<String> names = new ArrayList<>();
        for (SizeInfo size : (ArrayList<SizeInfo>) shadowOf(screen).getResultIntent().getSerializableExtra("selectSizeList")) {
            names.add(size.getName());
        }
        return names;
    }

    @Test
    public void picksSeveralSizesOrOne() throws Exception {
        ArrayList<SizeInfo> chosen = new ArrayList<>();
        chosen.add(new SizeInfo("M", 12L, false, true, 1L));
        ClothSizeActivity multi = sizes(new Intent().putExtra("isSelect", true).putExtra("selectSizeList", chosen));
        tapSize(multi, 0, false);
        tapSize(multi, 1, false);
        tapSize(multi, 2, false);
        multi.findViewById(R.id.clothSizeConfirm).performClick();
        assertEquals(Arrays.asList("S", "L"), picked(multi));

        ClothSizeActivity single = sizes(new Intent().putExtra("isSelect", true).putExtra("singleSelect", true)
                .putExtra("selectSizeList", chosen));
        tapSize(single, 0, false);
        tapSize(single, 2, false);
        single.findViewById(R.id.clothSizeConfirm).performClick();
        assertEquals(Arrays.asList("L"), picked(single));
    }
}

package com.ixsalia.kyanite.view.product.color;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.product.models.ColorInfo;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;

import org.json.JSONArray;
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
public class ColorSelectTest {
    @Rule
    public Backend backend = new Backend();

    private static ColorSelectActivity colors(Intent extras) throws Exception {
        ColorSelectActivity screen = Screens.start(extras.setClass(RuntimeEnvironment.getApplication(), ColorSelectActivity.class));
        Screens.waitFor(() -> Screens.texts(screen).contains("Blue"));
        return screen;
    }

    private static RecyclerView.ViewHolder row(ColorSelectActivity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.colorSelectList)).findViewHolderForAdapterPosition(position);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void picksColoursKeepingAndDroppingTheGivenOnes() throws Exception {
        ArrayList<ColorInfo> given = new ArrayList<>();
        given.add(new ColorInfo(-65536, "Red", true, true, 1L));
        ColorSelectActivity screen = colors(new Intent().putExtra("selectColorList", given));
        row(screen, 1).itemView.performClick();
        row(screen, 2).itemView.performClick();
        Screens.idle();
        screen.findViewById(R.id.clothColorSelectConfirm).performClick();
        List<String> names = new ArrayList<>();
        for (ColorInfo c : (ArrayList<ColorInfo>) shadowOf(screen).getResultIntent().getSerializableExtra("selectColorList")) {
            names.add(c.getName());
        }
        assertEquals(Arrays.asList("Blue"), names);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void singleSelectKeepsTheGivenColourWhenItIsTappedAgain() throws Exception {
        ArrayList<ColorInfo> given = new ArrayList<>();
        given.add(new ColorInfo(-65536, "Red", true, true, 1L));
        ColorSelectActivity screen = colors(new Intent().putExtra("singleSelect", true).putExtra("selectColorList", given));
        row(screen, 1).itemView.performClick();
        Screens.idle();
        screen.findViewById(R.id.clothColorSelectConfirm).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        List<String> names = new ArrayList<>();
        for (ColorInfo c : (ArrayList<ColorInfo>) shadowOf(screen).getResultIntent().getSerializableExtra("selectColorList")) {
            names.add(c.getName());
        }
        assertEquals(Arrays.asList("Red"), names);
    }

    @Test
    public void createsAColourAndEditsOneButNotTheDefault() throws Exception {
        ColorSelectActivity screen = colors(new Intent());
        ((CommonTitleBar) screen.findViewById(R.id.title_color_select)).getRightTextView().performClick();
        ColorEditActivity create = Screens.start(Screens.next(screen));
        ((EditText) create.findViewById(R.id.etColorName)).setText("Green");
        ((CommonTitleBar) create.findViewById(R.id.title_color_edit)).getRightTextView().performClick();
        assertEquals("Enter the colour as #RRGGBB", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.etColorValue)).setText("#00FF00");
        ((CommonTitleBar) create.findViewById(R.id.title_color_edit)).getRightTextView().performClick();
        Screens.waitFor(create::isFinishing);
        JSONArray stored = backend.server.store.list("colors");
        assertEquals("Green", stored.getJSONObject(4).getString("name"));
        assertEquals(0xFF00FF00, stored.getJSONObject(4).getInt("color"));

        screen.onResume();
        Screens.waitFor(() -> Screens.texts(screen).contains("Green"));

        row(screen, 0).itemView.performLongClick();
        assertEquals("The default colour cannot be changed", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(screen));

        row(screen, 1).itemView.performLongClick();
        ColorEditActivity edit = Screens.start(Screens.next(screen));
        assertEquals("Red", ((EditText) edit.findViewById(R.id.etColorName)).getText().toString());
        ((EditText) edit.findViewById(R.id.etColorName)).setText("Crimson");
        ((CommonTitleBar) edit.findViewById(R.id.title_color_edit)).getRightTextView().performClick();
        Screens.waitFor(edit::isFinishing);
        assertEquals("Crimson", stored.getJSONObject(1).getString("name"));
    }
}

package com.ixsalia.print.dualscreen;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.widget.ArrayAdapter;

import com.ixsalia.kyanite.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDisplayManager;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DualScreenTest {

    /**
     * The customer display on a second display: its labels, then the order lines and total it is given.
     * (The host's display manager lists no presentation display for the media route, so the presentation
     * is put on the added display as the service does with the route's display.)
     */
    @Test
    public void showsOrderLinesOnSecondDisplay() {
        int id = ShadowDisplayManager.addDisplay("w1024dp-h600dp", Display.FLAG_PRESENTATION);
        Display second = ((DisplayManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DISPLAY_SERVICE)).getDisplay(id);
        DualScreenService service = Robolectric.buildService(DualScreenService.class).create().get();
        DualScreenPresentation presentation = new DualScreenPresentation(service, second);
        presentation.show();
        Screens.idle();
        assertTrue(presentation.isShowing());
        assertEquals(id, presentation.getDisplay().getDisplayId());
        DualScreenPresentation.PresentationViews views = presentation.views;
        assertEquals("Discount", views.discountContainer.leftText.getView().getText().toString());
        assertEquals("Points deduction", views.deductionContainer.leftText.getView().getText().toString());
        views.listView.setAdapter(new ArrayAdapter<>(presentation.getContext(), android.R.layout.simple_list_item_1,
                Arrays.asList("Tea x2  12.00", "Cake x1  18.00")));
        views.amountText.setText("30.00");
        Screens.idle();
        assertEquals(2, views.listView.getCount());
        presentation.dismiss();
        assertFalse(presentation.isShowing());
    }

    /** Without a presentation display on the live-video route, starting the service shows nothing. */
    @Test
    public void nothingWithoutSecondDisplay() {
        ServiceController<DualScreenService> controller = Robolectric.buildService(DualScreenService.class).create().startCommand(0, 1);
        assertNull(controller.get().presentation);
        controller.destroy();
    }
}

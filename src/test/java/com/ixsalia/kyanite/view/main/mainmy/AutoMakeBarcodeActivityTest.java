package com.ixsalia.kyanite.view.main.mainmy;

import android.content.Intent;

import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.base.App;
import com.ixsalia.uimodule.itemview.ItemViewGroup;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AutoMakeBarcodeActivityTest {

    /** Opens the screen, types the number and taps Save. */
    private static AutoMakeBarcodeActivity save(String number) throws Exception {
        return save(Screens.start(new Intent(RuntimeEnvironment.getApplication(), AutoMakeBarcodeActivity.class)), number);
    }

    private static AutoMakeBarcodeActivity save(AutoMakeBarcodeActivity screen, String number) {
        ((ItemViewGroup) screen.findViewById(R.id.ivAutoMakeBarcode)).getEditText().setText(number);
        ((CommonTitleBar) screen.findViewById(R.id.titleBarAutoMakeBarcode)).getRightTextView().performClick();
        return screen;
    }

    @Test
    public void theStartNumberIsSavedAndShownAgain() throws Exception {
        save("1000");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, App.instance.getSettings().getAutoMakeBarcode());
        AutoMakeBarcodeActivity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AutoMakeBarcodeActivity.class));
        assertEquals("1000", ((ItemViewGroup) again.findViewById(R.id.ivAutoMakeBarcode)).getText());
    }

    @Test
    public void aLowerOrNoNumberIsRefused() throws Exception {
        App.instance.getSettings().setAutoMakeBarcode(1000);
        save("999");
        assertEquals("The start number cannot be lower than 1000", ShadowToast.getTextOfLatestToast());
        save("");
        assertEquals("Enter the start number", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, App.instance.getSettings().getAutoMakeBarcode());
    }

    @Test
    public void aNumberBelowTheOneJustSavedIsRefused() throws Exception {
        App.instance.getSettings().setAutoMakeBarcode(1000);
        save(save("1005"), "1001");
        assertEquals("The start number cannot be lower than 1005", ShadowToast.getTextOfLatestToast());
        assertEquals(1005, App.instance.getSettings().getAutoMakeBarcode());
    }
}

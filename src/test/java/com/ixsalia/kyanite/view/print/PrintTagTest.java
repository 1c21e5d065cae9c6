package com.ixsalia.kyanite.view.print;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;

import com.ixsalia.backend.PrinterStandIn;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.view.print.setting.printsettings.PrintContentActivity;
import com.ixsalia.print.PrintPlan;
import com.ixsalia.print.PrintPlanStore;
import com.ixsalia.print.UsageType;
import com.ixsalia.print.device.Printer;
import com.ixsalia.print.model.type.net.NetworkPrinter;
import com.ixsalia.print.usage.PrinterUsageConverter;
import com.ixsalia.util.listener.PrintTagClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrintTagTest {
    private PrinterStandIn printer;

    @Before
    public void setUp() throws Exception {
        printer = PrinterStandIn.start(0);
    }

    @After
    public void tearDown() {
        printer.stop();
    }

    /** A TSC tag printer at the address ("host:port"). */
    private static PrintPlan tagPrinter(String address, int protocol) {
        NetworkPrinter networkPrinter = new NetworkPrinter(address.substring(0, address.lastIndexOf(':')),
                Integer.parseInt(address.substring(address.lastIndexOf(':') + 1)));
        networkPrinter.setProtocol(protocol);
        return new PrintPlan(networkPrinter, PrinterUsageConverter.fromUsage(UsageType.TAG));
    }

    private static PrintContentActivity preview(PrintPlan selection) throws Exception {
        return Screens.start(PrintContentActivity.Launcher.getEditStarter(RuntimeEnvironment.getApplication(), selection));
    }

    @Test
    public void previewShowsTheTagAndTheTestPrintSendsItsBarcode() throws Exception {
        PrintContentActivity screen = preview(tagPrinter(printer.address(), Printer.PROTOCOL_TSC));
        assertTrue(Screens.texts(screen).containsAll(java.util.Arrays.asList(
                "Member price:10", "Sale price:12", "34343434344343", "Test print")));
        assertNotNull(((BitmapDrawable) screen.findViewById(R.id.v_barcode).getBackground()).getBitmap());

        screen.findViewById(R.id.btn_test_print).performClick();
        Screens.waitFor(() -> !printer.printed().isEmpty());
        assertEquals(1, printer.printed().size());
        String tag = printer.printed().get(0);
        assertTrue(tag, tag.contains("BARCODE 16,"));
        assertTrue(tag, tag.contains("\"128\",50,0,0,2,4,\"34343434344343\""));
        assertTrue(tag, tag.contains("\"Member price:10"));
        assertTrue(tag, tag.endsWith("PRINT 1,1\r\n"));
    }

    @Test
    public void savedProductsTagGoesToTheTagPrinterOnlyWhenOneIsSet() throws Exception {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        CheckBox printTag = new CheckBox(editor);
        PrintTagClickListener listener = new PrintTagClickListener(editor, printTag);
        listener.onClick(printTag);
        assertFalse(printTag.isChecked());
        assertEquals("No tag printer is set", ShadowToast.getTextOfLatestToast());
        assertFalse(ProductTagPrinter.print("Linen shirt", "M/Blue", "80", "99", "6901234567892"));

        PrintPlanStore.save(editor, Collections.singletonList(tagPrinter(printer.address(), Printer.PROTOCOL_TSC)));
        listener.onClick(printTag);
        assertTrue(printTag.isChecked());
        assertTrue(ProductTagPrinter.print("Linen shirt", "M/Blue", "80", "99", "6901234567892"));
        Screens.waitFor(() -> !printer.printed().isEmpty());
        assertEquals(1, printer.printed().size());
        String tag = printer.printed().get(0);
        assertTrue(tag, tag.contains("\"Linen shirt\""));
        assertTrue(tag, tag.contains("\"Specification:M/Blue\""));
        assertTrue(tag, tag.contains("\"6901234567892\""));
    }

    @Test
    public void aPrinterThatRefusesOrSpeaksNoTscGetsNothingAndTheScreenSaysSo() throws Exception {
        PrinterStandIn closed = PrinterStandIn.start(0);
        closed.stop();
        PrintContentActivity screen = preview(tagPrinter(closed.address(), Printer.PROTOCOL_TSC));
        screen.findViewById(R.id.btn_test_print).performClick();
        // the link test and the print both fail
        Screens.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Could not reach the printer", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        PrintContentActivity escPos = preview(tagPrinter(printer.address(), Printer.PROTOCOL_ESCPOS));
        escPos.findViewById(R.id.btn_test_print).performClick();
        Screens.waitFor(() -> "Could not reach the printer".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(printer.printed().isEmpty());
    }
}

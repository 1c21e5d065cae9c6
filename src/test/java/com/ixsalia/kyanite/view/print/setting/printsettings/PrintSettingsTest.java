package com.ixsalia.kyanite.view.print.setting.printsettings;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalia.backend.PrinterStandIn;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.print.PrintPlan;
import com.ixsalia.print.PrintPlanStore;
import com.ixsalia.print.UsageType;
import com.ixsalia.print.device.Printer;
import com.ixsalia.print.model.type.bluetooth.BluetoothPrinter;
import com.ixsalia.print.model.type.net.NetworkPrinter;
import com.ixsalia.print.usage.PrinterUsageConverter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrintSettingsTest {
    private PrinterStandIn printer;

    @Before
    public void setUp() throws Exception {
        printer = PrinterStandIn.start(0);
        System.setProperty(NetworkPrinter.ADDRESS_SETTING, printer.address());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    @After
    public void tearDown() {
        System.clearProperty(NetworkPrinter.ADDRESS_SETTING);
        printer.stop();
    }

    private static PrintSettingsActivity open() throws Exception {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), PrintSettingsActivity.class));
    }

    /** The item of the list (upper: found, lower: selected) that shows this printer name, or null. */
    private static View item(Activity screen, int table, String name) {
        ViewGroup rows = screen.findViewById(table);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                View item = row.getChildAt(i);
                if (name.equals(((TextView) item.findViewById(R.id.tv_name)).getText().toString())) {
                    return item;
                }
            }
        }
        return null;
    }

    private static NetworkPrinter tagPrinterAt(String address) {
        int colon = address.lastIndexOf(':');
        NetworkPrinter printer = new NetworkPrinter(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        printer.setProtocol(Printer.PROTOCOL_TSC);
        return printer;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void foundNetworkPrinterIsAddedAsTagPrinterAndASelectedOneConnectsAndIsDeleted() throws Exception {
        // a tag printer selected before, not reached yet in this run
        PrinterStandIn other = PrinterStandIn.start(0);
        String otherName = other.address();
        PrintPlanStore.save(RuntimeEnvironment.getApplication(), Collections.singletonList(new PrintPlan(
                tagPrinterAt(otherName), PrinterUsageConverter.fromUsage(UsageType.TAG))));
        String name = printer.address();
        PrintSettingsActivity screen = open();
        View stored = item(screen, R.id.table_lower, otherName);
        assertEquals("(Not connected)", text(stored, R.id.tv_status));
        assertEquals("Tap to connect", text(stored, R.id.tv_operation));
        Screens.waitFor(() -> item(screen, R.id.table_uppper, name) != null);

        // the search reached the found printer, so it is added as connected
        item(screen, R.id.table_uppper, name).performClick();
        assertNull(item(screen, R.id.table_uppper, name));
        View added = item(screen, R.id.table_lower, name);
        assertEquals("(Connected)", text(added, R.id.tv_status));
        List<PrintPlan> plans = PrintPlanStore.load(RuntimeEnvironment.getApplication());
        assertEquals(2, plans.size());
        assertTrue(plans.get(1).hasUsage(UsageType.TAG));
        assertEquals(name, plans.get(1).getPrinter().getIdentifier());
        assertEquals(Printer.PROTOCOL_TSC, plans.get(1).getPrinter().getProtocol());

        stored.performClick();
        Screens.waitFor(() -> "(Connected)".equals(text(stored, R.id.tv_status)));
        assertEquals("Tap to test print", text(stored, R.id.tv_operation));
        other.stop();

        added.performClick();
        Intent preview = Screens.next(screen);
        assertEquals(PrintContentActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getIntExtra("mode", 0));
        shadowOf(screen).receiveResult(preview, 3, new Intent());
        assertNull(item(screen, R.id.table_lower, name));
        plans = PrintPlanStore.load(RuntimeEnvironment.getApplication());
        assertEquals(1, plans.size());
        assertEquals(otherName, plans.get(0).getPrinter().getIdentifier());

        screen.findViewById(R.id.tv_refresh).performClick();
        Screens.waitFor(() -> item(screen, R.id.table_uppper, name) != null);
    }

    @Test
    public void bluetoothPrinterOfTheAdapterIsPreviewedBeforeItIsAdded() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("Label BT");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));

        PrintSettingsActivity screen = open();
        Screens.waitFor(() -> item(screen, R.id.table_uppper, "Label BT") != null);
        item(screen, R.id.table_uppper, "Label BT").performClick();
        Intent preview = Screens.next(screen);
        assertEquals(1, preview.getIntExtra("mode", 0));
        PrintPlan selection = (PrintPlan) preview.getSerializableExtra("selection");
        assertTrue(selection.getPrinter() instanceof BluetoothPrinter);
        assertEquals(Printer.PROTOCOL_TSC, selection.getPrinter().getProtocol());
        assertNull(item(screen, R.id.table_lower, "Label BT"));

        shadowOf(screen).receiveResult(preview, Activity.RESULT_OK, new Intent().putExtra("selection", selection));
        assertNotNull(item(screen, R.id.table_lower, "Label BT"));
        assertNull(item(screen, R.id.table_uppper, "Label BT"));
        assertEquals("00:11:22:33:44:55", PrintPlanStore.load(RuntimeEnvironment.getApplication()).get(0).getPrinter().getIdentifier());
    }
}

package com.ixsalia.print.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.print.device.PrintJob;
import com.ixsalia.print.device.PrintLayout;
import com.ixsalia.print.job.PrintJobManager;
import com.ixsalia.print.model.Printer;
import com.ixsalia.print.model.type.bluetooth.BluetoothPrinter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the jobs of all printers (network and Bluetooth) one after another on a worker thread,
 * keeps whether each printer's last link worked, and finds Bluetooth printers through the host's
 * Bluetooth adapter (the bonded ones, then those a discovery finds). Job status callbacks and
 * discovery callbacks come on the worker and main thread respectively.
 */
public final class BluetoothPrinterManager {

    /**
     * Told of each Bluetooth printer found in a discovery session, and of the session's end.
     */
    public interface DiscoveryListener {
        void onPrinterFound(com.ixsalia.print.device.Printer printer);

        void onDiscoveryFinished();
    }

    private static final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "printer");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<String, Boolean> connected = new HashMap<>();
    private static final Set<BluetoothPrinter> discovered = new LinkedHashSet<>();
    private static final List<DiscoveryListener> listeners = new ArrayList<>();
    private static BroadcastReceiver receiver;
    private static Context receiverContext;

    private BluetoothPrinterManager() {
    }

    public static Printer getPrinter(com.ixsalia.print.device.Printer printerInfo) {
        return new Printer(printerInfo);
    }

    /**
     * Whether the last job run for this printer reached it.
     */
    public static boolean isConnected(com.ixsalia.print.device.Printer printerInfo) {
        synchronized (connected) {
            return Boolean.TRUE.equals(connected.get(key(printerInfo)));
        }
    }

    /**
     * Opens the printer's link for a job and closes it again, sending nothing (a connection from
     * Printer.createConnection, or a print job used to test the link): status 3 when it starts,
     * then 4 when the printer was reached or 5 when not.
     */
    public static void connect(PrintJob job) {
        worker.execute(() -> run(job, false));
    }

    /**
     * Sends a print job (status as for connect), which PrintJobManager holds until its sender
     * removes it.
     */
    public static void print(PrintJob job) {
        PrintJobManager.getInstance().add(job);
        worker.execute(() -> run(job, true));
    }

    /**
     * Sends the job's pages, rendered first, when send is set; status 3, then 4 or 5 as for connect.
     */
    private static void run(PrintJob job, boolean send) {
        com.ixsalia.print.device.Printer printerInfo = job.getPrinter();
        job.onStart();
        List<byte[]> data = new ArrayList<>();
        for (PrintLayout page : send ? job.getPages() : new ArrayList<PrintLayout>()) {
            if (job.getRenderer() == null) {
                job.setErrorMessage("protocol not supported: " + printerInfo.getProtocol());
                job.onCancel();
                return;
            }
            data.add(job.getRenderer().render(page, printerInfo));
        }
        try (OutputStream out = getPrinter(printerInfo).open()) {
            for (byte[] bytes : data) {
                out.write(bytes);
            }
            out.flush();
        } catch (IOException | RuntimeException e) {
            setConnected(printerInfo, false);
            job.setErrorMessage(String.valueOf(e.getMessage()));
            job.onCancel();
            return;
        }
        setConnected(printerInfo, true);
        job.setResultCode(0);
        job.onComplete();
    }

    private static void setConnected(com.ixsalia.print.device.Printer printerInfo, boolean isConnected) {
        synchronized (connected) {
            connected.put(key(printerInfo), isConnected);
        }
    }

    private static String key(com.ixsalia.print.device.Printer printerInfo) {
        return printerInfo.getType() + "/" + printerInfo.getIdentifier();
    }

    public static void openBluetoothPrinterDiscoverySession() {
        openBluetoothPrinterDiscoverySession(null);
    }

    /**
     * Starts a discovery, unless one runs; the listener first hears of the printers found so far.
     * Without a usable adapter the session ends at once.
     */
    public static synchronized void openBluetoothPrinterDiscoverySession(DiscoveryListener listener) {
        if (listener != null) {
            listeners.add(listener);
            for (BluetoothPrinter printer : discovered) {
                listener.onPrinterFound(printer);
            }
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter == null || !adapter.isEnabled()) {
                finishDiscovery();
                return;
            }
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                found(device);
            }
            if (receiver == null) {
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                            found((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
                        } else {
                            finishDiscovery();
                        }
                    }
                };
                IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
                filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                receiverContext = RootApplication.getInstance();
                receiverContext.registerReceiver(receiver, filter);
            }
            if (!adapter.isDiscovering() && !adapter.startDiscovery()) {
                finishDiscovery();
            }
        } catch (SecurityException e) {
            finishDiscovery();
        }
    }

    public static synchronized void closeBluetoothPrinterDiscoverySession(DiscoveryListener listener) {
        listeners.remove(listener);
    }

    private static synchronized void found(BluetoothDevice device) {
        if (device == null || !isPrinter(device)) {
            return;
        }
        BluetoothPrinter printer = new BluetoothPrinter(device.getAddress(), device.getName());
        if (discovered.add(printer)) {
            for (DiscoveryListener listener : new ArrayList<>(listeners)) {
                listener.onPrinterFound(printer);
            }
        }
    }

    /** Printers carry the imaging class; many small ones tell no class. */
    private static boolean isPrinter(BluetoothDevice device) {
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        return bluetoothClass == null
                || bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING
                || bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.UNCATEGORIZED;
    }

    private static synchronized void finishDiscovery() {
        if (receiver != null) {
            receiverContext.unregisterReceiver(receiver);
            receiver = null;
            receiverContext = null;
        }
        for (DiscoveryListener listener : new ArrayList<>(listeners)) {
            listener.onDiscoveryFinished();
        }
    }
}

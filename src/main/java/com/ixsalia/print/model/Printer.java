package com.ixsalia.print.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import com.ixsalia.print.device.PrintJob;
import com.ixsalia.print.device.PrintLayout;
import com.ixsalia.print.device.Renderer;
import com.ixsalia.print.format.TscRenderer;
import com.ixsalia.print.model.type.bluetooth.BluetoothPrinter;
import com.ixsalia.print.model.type.net.NetworkPrinter;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The driver of one printer (its printerInfo): makes print and connection jobs for it and opens
 * the link to it, a TCP socket for a network printer or an RFCOMM serial link for a Bluetooth one.
 * BluetoothPrinterManager runs the jobs.
 */
public class Printer {
    private static final int CONNECT_TIMEOUT_MILLIS = 3000;
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final com.ixsalia.print.device.Printer printerInfo;

    public Printer(com.ixsalia.print.device.Printer printerInfo) {
        this.printerInfo = printerInfo;
    }

    public com.ixsalia.print.device.Printer getPrinterInfo() {
        return this.printerInfo;
    }

    public int getType() {
        return this.printerInfo.getType();
    }

    public int getProtocol() {
        return this.printerInfo.getProtocol();
    }

    public void setProtocol(int protocol) {
        this.printerInfo.setProtocol(protocol);
    }

    /**
     * A job that prints the pages in the printer's protocol; only TSC has a renderer, so a job for
     * another protocol fails when it runs.
     */
    public PrintJob createJob(List<PrintLayout> pages) {
        Renderer renderer = this.printerInfo.getProtocol() == com.ixsalia.print.device.Printer.PROTOCOL_TSC
                ? new TscRenderer() : null;
        return new PrintJob("print " + this.printerInfo.getName(), this.printerInfo, renderer, pages);
    }

    /**
     * A job without pages: running it opens the link and closes it again.
     */
    public PrintJob createConnection(PrintJob.StatusListener listener) {
        PrintJob job = new PrintJob("connect " + this.printerInfo.getName(), this.printerInfo, null,
                Collections.<PrintLayout>emptyList());
        job.setStatusListener(listener);
        return job;
    }

    /**
     * Opens the link to the printer; closing the stream closes the link.
     */
    public OutputStream open() throws IOException {
        if (this.printerInfo instanceof NetworkPrinter) {
            NetworkPrinter printer = (NetworkPrinter) this.printerInfo;
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(printer.getHost(), printer.getPort()), CONNECT_TIMEOUT_MILLIS);
            } catch (IOException e) {
                socket.close();
                throw e;
            }
            return socket.getOutputStream();
        }
        if (this.printerInfo instanceof BluetoothPrinter) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                throw new IOException("no Bluetooth on this device");
            }
            adapter.cancelDiscovery();
            BluetoothSocket socket = adapter.getRemoteDevice(((BluetoothPrinter) this.printerInfo).getAddress())
                    .createRfcommSocketToServiceRecord(SERIAL_PORT);
            try {
                socket.connect();
            } catch (IOException e) {
                socket.close();
                throw e;
            }
            return socket.getOutputStream();
        }
        throw new IOException("printer type not supported: " + this.printerInfo.getTypeName());
    }
}

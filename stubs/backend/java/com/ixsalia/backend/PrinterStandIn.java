/*
 * Stand-in for a network label printer (raw TCP, as on port 9100), which cannot be had here: a listener on
 * a local port that keeps the bytes of every connection it takes, so a test can read what was printed.
 * The app reaches it through the printer-address setting (NetworkPrinter.ADDRESS_SETTING).
 */
package com.ixsalia.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class PrinterStandIn {
    /** The printer's text encoding (TSC printers' Chinese fonts read GB18030). */
    public static final Charset ENCODING = Charset.forName("GB18030");

    private final ServerSocket server;
    private final List<byte[]> received = new ArrayList<>();

    private PrinterStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptAll, "printer stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    /** Listens on the port (0: a free one). */
    public static PrinterStandIn start(int port) throws IOException {
        return new PrinterStandIn(port);
    }

    /** "host:port", the form of the app's printer-address setting. */
    public String address() {
        return server.getInetAddress().getHostAddress() + ":" + server.getLocalPort();
    }

    /** The text of each connection that sent bytes, in the order they ended; a connection that sent none is left out. */
    public synchronized List<String> printed() {
        List<String> out = new ArrayList<>();
        for (byte[] bytes : received) {
            out.add(new String(bytes, ENCODING));
        }
        return out;
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // closing only
        }
    }

    private void acceptAll() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> read(socket), "printer stand-in connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Keeps what the connection sends until the sender closes it. */
    private void read(Socket socket) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (Socket s = socket; InputStream in = s.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (IOException ignored) {
            // a broken connection keeps what came before
        }
        if (bytes.size() > 0) {
            synchronized (this) {
                received.add(bytes.toByteArray());
            }
        }
    }

    /** Runs the printer alone on the given port (default 9100) and prints each job that arrives. */
    public static void main(String[] args) throws Exception {
        PrinterStandIn printer = start(args.length > 0 ? Integer.parseInt(args[0]) : 9100);
        System.out.println("printer stand-in at " + printer.address());
        for (int shown = 0; ; Thread.sleep(200)) {
            List<String> printed = printer.printed();
            for (; shown < printed.size(); shown++) {
                System.out.println("== job " + (shown + 1) + "\n" + printed.get(shown));
            }
        }
    }
}

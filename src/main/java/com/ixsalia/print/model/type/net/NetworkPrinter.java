package com.ixsalia.print.model.type.net;

import com.ixsalia.print.device.Printer;

/**
 * A printer on the network, reached by raw TCP at its host and port (9100 as a rule). Its
 * identifier and first name are "host:port".
 */
public class NetworkPrinter extends Printer {
    private static final long serialVersionUID = 1;

    /**
     * The setting that gives the address of the network printer, "host" or "host:port": the system
     * property ixsalia.printer.address, or the environment variable IXSALIA_PRINTER_ADDRESS.
     */
    public static final String ADDRESS_SETTING = "ixsalia.printer.address";

    private final String host;
    private final int port;

    public NetworkPrinter(String host, int port) {
        super(host + ":" + port, TYPE_NET);
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    /**
     * The printer at the address of the setting; unset, the given host and port stand.
     */
    public static NetworkPrinter configured(String host, int port) {
        String address = System.getProperty(ADDRESS_SETTING, System.getenv("IXSALIA_PRINTER_ADDRESS"));
        if (address == null || address.trim().isEmpty()) {
            return new NetworkPrinter(host, port);
        }
        address = address.trim();
        int colon = address.lastIndexOf(':');
        if (colon < 0) {
            return new NetworkPrinter(address, port);
        }
        return new NetworkPrinter(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }
}

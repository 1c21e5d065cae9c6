package com.ixsalia.print.model.type.bluetooth;

import com.ixsalia.print.device.Printer;

/**
 * A Bluetooth printer, reached through a serial-port (RFCOMM) link to its device address, which
 * is its identifier; its name is the device's name.
 */
public class BluetoothPrinter extends Printer {
    private static final long serialVersionUID = 1;

    public BluetoothPrinter(String address, String name) {
        super(address, TYPE_BLUETOOTH);
        if (name != null) {
            setName(name);
        }
    }

    public String getAddress() {
        return getIdentifier();
    }
}

/*
 * Turns a layout into the bytes to send to a given printer.
 */
package com.ixsalia.print.device;

public interface Renderer {
    byte[] render(PrintLayout printLayout, Printer printer);
}

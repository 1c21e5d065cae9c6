package com.ixsalia.print.format;

/**
 * A barcode in a PrintLayout: its text, symbology ("128"), height in dots and the narrow and wide
 * bar widths in dots.
 */
public final class Barcode {
    private final String text;
    private final String type;
    private final int height;
    private final int narrow;
    private final int wide;

    public Barcode(String text, String type, int height, int narrow, int wide) {
        this.text = text;
        this.type = type;
        this.height = height;
        this.narrow = narrow;
        this.wide = wide;
    }

    public String getText() {
        return this.text;
    }

    public String getType() {
        return this.type;
    }

    public int getHeight() {
        return this.height;
    }

    public int getNarrow() {
        return this.narrow;
    }

    public int getWide() {
        return this.wide;
    }
}

package com.ixsalia.print.format;

/**
 * A line of text in a PrintLayout; size 0 is the printer's normal size, each step one size up.
 */
public final class TextLine {
    private final String text;
    private final int size;

    public TextLine(String text, int size) {
        this.text = text;
        this.size = size;
    }

    public String getText() {
        return this.text;
    }

    public int getSize() {
        return this.size;
    }
}

package com.ixsalia.print.format;

import com.ixsalia.print.device.PrintLayout;

/**
 * Adds text lines to a layout builder at a text size, laying out rows of two texts over a line
 * of the set width (in columns; a character outside ASCII takes two).
 */
public class PrintLineBuilder {
    private final PrintLayout.Builder builder;
    private int size = 0;
    private int width = 32;

    public PrintLineBuilder(PrintLayout.Builder builder) {
        this.builder = builder;
    }

    public PrintLineBuilder setSize(int size) {
        this.size = size;
        return this;
    }

    public PrintLineBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public PrintLineBuilder addLine(String text) {
        this.builder.addText(text, this.size);
        return this;
    }

    /**
     * The left text at the start of the line and the right one at its end; when both do not fit,
     * one space parts them.
     */
    public PrintLineBuilder addRow(String left, String right) {
        int gap = Math.max(1, this.width - columns(left) - columns(right));
        StringBuilder line = new StringBuilder(left);
        for (int i = 0; i < gap; i++) {
            line.append(' ');
        }
        return addLine(line.append(right).toString());
    }

    private static int columns(String text) {
        int columns = 0;
        for (int i = 0; i < text.length(); i++) {
            columns += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return columns;
    }
}

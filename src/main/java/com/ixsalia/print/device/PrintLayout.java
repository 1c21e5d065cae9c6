/*
 * Describes one printable page as an ordered list of text lines and barcodes, plus cut, feed and
 * copy options. The nested Builder fills a private working layout, and build() copies the options
 * and items into a fresh layout. Because of that copy, one Builder can be reused, and a layout it
 * has already built is unaffected by later additions.
 */
package com.ixsalia.print.device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.ixsalia.print.format.Barcode;
import com.ixsalia.print.format.TextLine;

public class PrintLayout {
    /**
     * Defaults are cut and feed on with one copy, unless the Builder's setOptions or setCopies
     * changes them.
     */
    private boolean autoCut = true;
    private boolean autoFeed = true;
    private int copies = 1;
    private final HashMap<String, String> properties = new HashMap<>();
    private int width = 0;
    private int height = 0;
    private final ArrayList<Object> items = new ArrayList<>();
    private boolean trailingNewline = true;

    public boolean isAutoCut() {
        return this.autoCut;
    }

    public boolean isAutoFeed() {
        return this.autoFeed;
    }

    public int getCopies() {
        return this.copies;
    }

    /**
     * The lines (TextLine) and barcodes (Barcode) in print order.
     */
    public List<Object> getItems() {
        // Returns the layout's own list rather than a copy, so changes made through it alter this
        // layout.
        return this.items;
    }

    /**
     * Collects items and options; each build gives a new layout with what was added so far.
     */
    public static class Builder {
        private final PrintLayout layout = new PrintLayout();

        public Builder addText(String text, int size) {
            this.layout.items.add(new TextLine(text, size));
            return this;
        }

        public Builder addBarcode(String text, String type, int height, int narrow, int wide) {
            this.layout.items.add(new Barcode(text, type, height, narrow, wide));
            return this;
        }

        public Builder setCopies(int copies) {
            this.layout.copies = copies;
            return this;
        }

        public Builder setOptions(boolean autoCut, boolean autoFeed) {
            this.layout.autoCut = autoCut;
            this.layout.autoFeed = autoFeed;
            return this;
        }

        public PrintLayout build() {
            PrintLayout built = new PrintLayout();
            built.autoCut = this.layout.autoCut;
            built.autoFeed = this.layout.autoFeed;
            built.copies = this.layout.copies;
            built.items.addAll(this.layout.items);
            return built;
        }
    }
}

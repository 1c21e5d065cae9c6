package com.ixsalia.print.device;

import java.util.ArrayList;
import java.util.HashMap;

public class PrintLayout {
    /**
     * Defaults are one copy, auto cut and feed, zero width and height.
     */
    private boolean autoCut = true;
    private boolean autoFeed = true;
    private int copies = 1;
    private final HashMap<String, String> properties = new HashMap<>();
    private int width = 0;
    private int height = 0;
    private final ArrayList<Object> items = new ArrayList<>();
    private boolean trailingNewline = true;
}

package com.ixsalia.models;

import java.io.Serializable;

/**
 * One picture of a product: its slot (index) and the addresses of its three crops (160, 320 and
 * 800 pixels wide; empty while not uploaded).
 */
public class PictureImage implements Serializable {
    private final long productId;
    private final long index;
    private final String p160;
    private final String p320;
    private final String p800;

    public PictureImage(long productId, long index, String p160, String p320, String p800) {
        this.productId = productId;
        this.index = index;
        this.p160 = p160;
        this.p320 = p320;
        this.p800 = p800;
    }

    public long getProductId() {
        return productId;
    }

    public long getIndex() {
        return index;
    }

    public String getP160() {
        return p160;
    }

    public String getP320() {
        return p320;
    }

    public String getP800() {
        return p800;
    }
}

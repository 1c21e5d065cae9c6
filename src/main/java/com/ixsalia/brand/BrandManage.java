package com.ixsalia.brand;

/**
 * Brand mode: products then carry a second name. Off unless turned on.
 */
public class BrandManage {
    private static final BrandManage instance = new BrandManage();
    private boolean brandEnabled;

    public static BrandManage getInstance() {
        return instance;
    }

    public boolean isBrandEnabled() {
        return brandEnabled;
    }
}

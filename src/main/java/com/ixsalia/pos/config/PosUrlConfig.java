package com.ixsalia.pos.config;

import com.ixsalia.kyanite.api.ApiEndpoints;

/**
 * Pages of the app's server that screens show in a web view.
 */
public class PosUrlConfig {
    /** Where the shop binds its WeChat account for online payment; takes the query shop_id. */
    public static final String BIND_ONLINE_PAY_URL = ApiEndpoints.currentHotpatchHost + "/onlinepay/bind";
}

/*
 * Static HttpClient2 and an ApiClient built from it; both stay null until initApiClient runs.
 */
package com.ixsalia.kyanite.api;

public class ApiHolder {
    public static HttpClient2 apiClient;
    public static ApiClient okHttpUtil;

    public static void initApiClient() {
        apiClient = new HttpClient2();
        okHttpUtil = new ApiClient(apiClient);
    }
}

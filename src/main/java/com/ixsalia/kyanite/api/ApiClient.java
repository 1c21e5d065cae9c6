package com.ixsalia.kyanite.api;

import java.io.IOException;
import java.util.Map;

/**
 * The app's HTTP client where the caller reads the reply as it came (ApiHolder.okHttpUtil).
 */
public class ApiClient {
    private final HttpClient2 http;

    public ApiClient(HttpClient2 http) {
        this.http = http;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        http.setLoggingEnabled(loggingEnabled);
    }

    public String encodeParams(Map<String, ?> params) {
        return http.encodeParams(params);
    }

    public String post(String body, String url, int type) throws IOException {
        return http.execute(body, url, type);
    }
}

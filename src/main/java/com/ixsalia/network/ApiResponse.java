package com.ixsalia.network;

/**
 * The text of a reply of the version service (JSON), under the names its readers use.
 */
public class ApiResponse {
    private final String content;

    public ApiResponse(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getJson() {
        return content;
    }

    public String getData() {
        return content;
    }
}

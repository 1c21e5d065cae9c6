package com.ixsalia.util.log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds and sends the app's event reports. No report service is part of this tree, so an event
 * goes to the log (tag ReportClient) with its fields.
 */
public class ReportClient {
    public enum ClientType { ANDROID_CLIENT, ANDROID_RETAIL_CLIENT }

    private final ClientType clientType;
    private final String platform;

    private ReportClient(Builder builder) {
        clientType = builder.clientType;
        platform = builder.platform;
    }

    public Map<String, String> buildEventInfo(int level, int code, String shopId, String userId, String type, String data) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("level", String.valueOf(level));
        info.put("code", String.valueOf(code));
        info.put("shopId", shopId);
        info.put("userId", userId);
        info.put("type", type);
        info.put("data", data);
        info.put("client", String.valueOf(clientType));
        info.put("platform", platform);
        return info;
    }

    public void sendEvent(String name, Map<String, String> info) {
        android.util.Log.i("ReportClient", name + " " + info);
    }

    public static class Builder {
        private ClientType clientType = ClientType.ANDROID_CLIENT;
        private String platform = "";

        public Builder withDefaults() {
            return this;
        }

        public Builder setClientType(ClientType clientType) {
            this.clientType = clientType;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public ReportClient build() {
            return new ReportClient(this);
        }
    }
}

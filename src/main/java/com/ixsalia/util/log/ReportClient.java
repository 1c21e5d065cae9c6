package com.ixsalia.util.log;

import com.ixsalia.kyanite.api.HttpClient2;
import com.ixsalia.pos.api.ServerUrls;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends one analytics event (ErrorReporter) as a form to the report endpoint of the servers
 * (ServerUrls.getLogUrl), tagged with the client type and the platform.
 */
public class ReportClient {
    public enum ClientType {
        ANDROID_CLIENT, ANDROID_RETAIL_CLIENT
    }

    private final String url;
    private final ClientType clientType;
    private final String platform;

    private ReportClient(Builder builder) {
        this.url = builder.url;
        this.clientType = builder.clientType;
        this.platform = builder.platform;
    }

    /** The body of an event: its version and level, the shop and user, and its type and data. */
    public Map<String, String> buildEventInfo(int version, int level, String shopId, String userId, String eType, String eData) {
        Map<String, String> info = new LinkedHashMap<>();
        info.put("version", String.valueOf(version));
        info.put("level", String.valueOf(level));
        info.put("shopId", shopId);
        info.put("userId", userId);
        info.put("eType", eType);
        info.put("eData", eData);
        return info;
    }

    /** Posts the event; the reply's "success" tells whether the server took it. */
    public boolean sendEvent(String eventName, Map<String, String> eventInfo) throws IOException {
        Map<String, String> params = new LinkedHashMap<>(eventInfo);
        params.put("event", eventName);
        params.put("client", clientType.name());
        params.put("platform", platform);
        HttpClient2 client = new HttpClient2();
        return client.post(client.encodeParams(params), url, 1).isSuccess();
    }

    public static class Builder {
        private String url;
        private ClientType clientType = ClientType.ANDROID_CLIENT;
        private String platform = "android";

        public Builder withDefaults() {
            url = ServerUrls.getLogUrl;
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

/*
 * Captures the user's identity and client details for an API request as an immutable snapshot.
 * create reads account, token and shop id from SettingsStore under the application instance. It
 * adds the channel id from the SessionManager singleton and fixes authType to "0" and appVersion
 * to "1.0".
 */
package com.ixsalia.version.config;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.session.SessionManager;
import com.ixsalia.util.SettingsStore;

public class RequestHeader {
    public final String account;
    public final String token;
    public final String authType;
    public final String appVersion;
    public final String shopId;
    public final String channelId;

    public static RequestHeader create() {
        SettingsStore settingsStore = new SettingsStore(RootApplication.getInstance());
        String account = settingsStore.getUsername();
        return new RequestHeader(
                account,
                settingsStore.getToken(),
                "0",
                "1.0",
                settingsStore.getShopId(),
                SessionManager.getInstance().getChannelId()
        );
    }

    /**
     * Private, so every header comes from create; the values are fixed at creation and do not
     * follow later settings changes.
     */
    private RequestHeader(String account, String token, String authType, String appVersion, String shopId, String channelId) {
        this.account = account;
        this.token = token;
        this.authType = authType;
        this.appVersion = appVersion;
        this.shopId = shopId;
        this.channelId = channelId;
    }
}

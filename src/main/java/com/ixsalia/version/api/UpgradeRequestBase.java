/*
 * Base for upgrade request bodies serialized with Moshi; subclasses supply only the version id,
 * and every other field is copied from RequestHeader when the object is built.
 */
package com.ixsalia.version.api;

import com.ixsalia.version.config.RequestHeader;
import com.squareup.moshi.Json;

public abstract class UpgradeRequestBase {

    public UpgradeRequestBase(String versionId) {
        this.versionId = versionId;
    }

    /**
     * Each field calls RequestHeader.create() on its own, and these initializers run before the
     * constructor body assigns versionId.
     */
    @Json(name = "user_name")
    public final String username = RequestHeader.create().account;
    @Json(name = "password")
    public final String password = RequestHeader.create().token;
    @Json(name = "auth_type")
    public final String authType = RequestHeader.create().authType;
    @Json(name = "version")
    public final String version = RequestHeader.create().appVersion;
    @Json(name = "shop_id")
    public final String shop_id = RequestHeader.create().shopId;
    @Json(name = "version_id")
    public final String versionId;
    @Json(name = "channel_id")
    public final String channelId = RequestHeader.create().channelId;
}

/*
 * Request that sends the old version id as old_version_id, alongside the base request id.
 */
package com.ixsalia.version.api.versioninfo;

import com.ixsalia.version.api.UpgradeRequestBase;
import com.squareup.moshi.Json;

public class VersionRequest extends UpgradeRequestBase {
    @Json(name = "old_version_id")
    public final String oldVersionId;


    public VersionRequest(String requestId, String oldVersionId) {
        super(requestId);
        this.oldVersionId = oldVersionId;
    }
}

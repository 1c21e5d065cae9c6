/*
 * Response whose message array is decoded into the list of versions.
 */
package com.ixsalia.version.api.versioninfo;

import com.ixsalia.version.api.BaseResponse;
import com.squareup.moshi.Json;

import java.util.List;

public class VersionListResult extends BaseResponse {

    @Json(name = "message")
    public List<VersionInfoResponse> versions;
}

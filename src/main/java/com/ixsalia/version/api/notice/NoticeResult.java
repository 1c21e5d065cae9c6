/*
 * Response whose message field is decoded as a plain string.
 */
package com.ixsalia.version.api.notice;

import com.ixsalia.version.api.BaseResponse;
import com.squareup.moshi.Json;

public class NoticeResult extends BaseResponse {
    @Json(name = "message")
    public String message;
}

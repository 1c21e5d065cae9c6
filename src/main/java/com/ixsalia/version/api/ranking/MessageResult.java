/*
 * Response holding a plain string message beside the base response fields.
 */
package com.ixsalia.version.api.ranking;

import com.ixsalia.version.api.BaseResponse;
import com.squareup.moshi.Json;

public class MessageResult extends BaseResponse {
    @Json(name = "message")
    public String message;
}

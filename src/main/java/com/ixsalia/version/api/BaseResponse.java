/*
 * Common Moshi-mapped response fields: result, message text and message number.
 */
package com.ixsalia.version.api;

import com.squareup.moshi.Json;

public abstract class BaseResponse {
    @Json(name = "result")
    public String result;
    @Json(name = "msg_info")
    public String msg_info;
    @Json(name = "msg_no")
    public int msg_no;
}

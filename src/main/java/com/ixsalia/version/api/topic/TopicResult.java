/*
 * Response whose message object is decoded as a TopicInfo.
 */
package com.ixsalia.version.api.topic;

import com.ixsalia.version.api.BaseResponse;
import com.squareup.moshi.Json;

public class TopicResult extends BaseResponse {
    @Json(name = "message")
    public TopicInfo message;
}

/*
 * Response whose message object is decoded as a TopicPage.
 */
package com.ixsalia.version.api.topicpage;

import com.ixsalia.version.api.BaseResponse;
import com.squareup.moshi.Json;

public class TopicPageResult extends BaseResponse {

    @Json(name = "message")
    public TopicPage message;
}

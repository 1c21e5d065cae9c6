/*
 * Response whose message object is decoded as a ReplyPage.
 */
package com.ixsalia.version.api.replypage;

import com.ixsalia.version.api.BaseResponse;
import com.squareup.moshi.Json;

public class ReplyPageResult extends BaseResponse {
    @Json(name = "message")
    public ReplyPage message;
}

/*
 * Request body that sends free text as the JSON field content, with the request id handed to the
 * base constructor.
 */
package com.ixsalia.version.api.notice;

import com.ixsalia.version.api.UpgradeRequestBase;
import com.squareup.moshi.Json;

public class NoticeRequest extends UpgradeRequestBase {

    @Json(name = "content")
    public final String content;

    public NoticeRequest(String requestId, String content) {
        super(requestId);
        this.content = content;
    }
}

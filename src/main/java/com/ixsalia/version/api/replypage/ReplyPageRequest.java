/*
 * Request for one page of a topic's replies, sending topic_id and message_page as strings with the
 * base request id.
 */
package com.ixsalia.version.api.replypage;

import com.ixsalia.version.api.UpgradeRequestBase;
import com.squareup.moshi.Json;

public class ReplyPageRequest extends UpgradeRequestBase {
    @Json(name = "message_page")
    public final String messagePage;
    @Json(name = "topic_id")
    public final String topicId;

    /**
     * Parameter order is topic id, then page.
     */
    public ReplyPageRequest(String requestId, String topicId, String messagePage) {
        super(requestId);
        this.topicId = topicId;
        this.messagePage = messagePage;
    }


}

/*
 * Request for a page of topics, sending the page number as the string field message_page.
 */
package com.ixsalia.version.api.topicpage;

import com.ixsalia.version.api.UpgradeRequestBase;
import com.squareup.moshi.Json;

public class TopicPageRequest extends UpgradeRequestBase {
    @Json(name = "message_page")
    public final String messagePage;

    public TopicPageRequest(String requestId, String messagePage) {
        super(requestId);
        this.messagePage = messagePage;
    }
}

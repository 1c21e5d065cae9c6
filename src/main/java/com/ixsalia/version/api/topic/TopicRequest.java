/*
 * Request that sends only the request id held by the base class.
 */
package com.ixsalia.version.api.topic;

import com.ixsalia.version.api.UpgradeRequestBase;

public class TopicRequest extends UpgradeRequestBase {

    public TopicRequest(String requestId) {
        super(requestId);
    }
}

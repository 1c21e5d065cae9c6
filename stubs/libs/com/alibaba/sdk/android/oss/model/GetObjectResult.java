/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served by the registry): only the members the project calls, doing the real work against an OSS-style store (path style, /bucket/key). */
package com.alibaba.sdk.android.oss.model;

import java.io.InputStream;

public class GetObjectResult {
    private InputStream objectContent;
    private long contentLength;
    private ObjectMetadata metadata = new ObjectMetadata();

    public InputStream getObjectContent() {
        return objectContent;
    }

    public void setObjectContent(InputStream objectContent) {
        this.objectContent = objectContent;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public ObjectMetadata getMetadata() {
        return metadata;
    }
}

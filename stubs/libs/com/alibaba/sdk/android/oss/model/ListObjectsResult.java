/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served by the registry): only the members the project calls, doing the real work against an OSS-style store (path style, /bucket/key). */
package com.alibaba.sdk.android.oss.model;

import java.util.ArrayList;
import java.util.List;

public class ListObjectsResult {
    private final List<OSSObjectSummary> objectSummaries = new ArrayList<>();
    private boolean truncated;
    private String nextMarker;

    public List<OSSObjectSummary> getObjectSummaries() {
        return objectSummaries;
    }

    public boolean isTruncated() {
        return truncated;
    }

    public void setTruncated(boolean truncated) {
        this.truncated = truncated;
    }

    public String getNextMarker() {
        return nextMarker;
    }

    public void setNextMarker(String nextMarker) {
        this.nextMarker = nextMarker;
    }
}

/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served by the registry): only the members the project calls, doing the real work against an OSS-style store (path style, /bucket/key). */
package com.alibaba.sdk.android.oss.model;

public class OSSObjectSummary {
    private String key;
    private String eTag;
    private long size;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}

/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served by the registry): only the members the project calls, doing the real work against an OSS-style store (path style, /bucket/key). */
package com.alibaba.sdk.android.oss.model;

public class DeleteObjectRequest {
    private final String bucketName;
    private final String objectKey;

    public DeleteObjectRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }
}

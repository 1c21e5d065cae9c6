/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served by the registry): only the members the project calls, doing the real work against an OSS-style store (path style, /bucket/key). */
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}

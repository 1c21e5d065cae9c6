/* Stand-in for the Aliyun OSS SDK's support classes (not served by the registry): only the members the project's OSS client calls, doing the real work. */
package com.aliyun.sdk.oss.http;

/** The HTTP methods of the OSS requests. */
public enum HttpMethod {
    GET, HEAD, PUT, DELETE
}

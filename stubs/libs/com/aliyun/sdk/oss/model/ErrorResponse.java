/* Stand-in for the Aliyun OSS SDK's support classes (not served by the registry): only the members the project's OSS client calls, doing the real work. */
package com.aliyun.sdk.oss.model;

/** The body of an OSS error reply: <Error><Code/><Message/><RequestId/><HostId/></Error>. */
public class ErrorResponse {
    public String code;
    public String message;
    public String requestId;
    public String hostId;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}

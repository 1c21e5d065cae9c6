package com.aliyun.download2;

import com.aliyun.sdk.oss.model.ErrorResponse;

/** A failed OSS call: the cause, or the error reply of the store. */
public class DownloadException extends RuntimeException {
    private String errorCode;

    public DownloadException(Exception cause) {
        super(cause);
    }

    public DownloadException(ErrorResponse error) {
        super(error == null ? null : error.toString());
        this.errorCode = error == null ? null : error.getCode();
    }

    public String getErrorCode() {
        return errorCode;
    }
}

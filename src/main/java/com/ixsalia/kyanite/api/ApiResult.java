/*
 * Immutable call outcome holding a success flag, an error code and a message; isSuccess returns
 * the flag.
 */
package com.ixsalia.kyanite.api;

public class ApiResult {

    public final boolean success;
    public final int errorCode;
    public final String message;

    public ApiResult(boolean success, int errorCode, String message) {
        this.success = success;
        this.errorCode = errorCode;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }
}

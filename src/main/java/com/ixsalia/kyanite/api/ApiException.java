/*
 * Checked exception that carries a numeric code and message text beside the wrapped cause.
 */
package com.ixsalia.kyanite.api;

public class ApiException extends Exception {
    public int code;
    public String messages;

    public ApiException(int code, String messages, Throwable throwable) {
        super(throwable);
        this.code = code;
        this.messages = messages;
    }
}

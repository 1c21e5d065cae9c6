/*
 * Enumerates MIME content types, each holding its MIME string, which toString returns in place of
 * the constant name.
 */
package com.aliyun.download.mime;

public enum ContentType {
    DIR("application/x-director"),
    TXT("text/plain");

    private String context;
    ContentType(String c){
        this.context = c;
    }

    @Override
    public String toString() {
        return context;
    }
}

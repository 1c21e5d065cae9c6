/*
 * Settings read through the static instance by all message classes, including the storage location
 * and four message type names; instance must be assigned first.
 */
package com.ixsalia.message;

public class MessageConfig {
    public static MessageConfig instance;

    public String region;
    public String bucket;
    public String endpoint;
    public String typeOne;
    public String typeTwo;
    public String typeThree;
    public String typeFour;
}

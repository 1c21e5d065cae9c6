package com.aliyun.download;

/** Settings of the downloads: whether a recorded file is written over, and its record key. */
public class MultiThreadDownloader {
    public static boolean shouldOverwrite = false;
    public static String recordKey;
}

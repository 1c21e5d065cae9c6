package com.ixsalia.network.service;

/**
 * The download that DownloadApkService runs. close() stops one left over from a service that is
 * gone, so that a new download starts clean.
 */
public class DownloadServiceHelper {
    private static volatile DownloadApkService.Download current;

    static void start(DownloadApkService.Download download) {
        close();
        current = download;
    }

    static void finished(DownloadApkService.Download download) {
        if (current == download) {
            current = null;
        }
    }

    public static void close() {
        DownloadApkService.Download download = current;
        current = null;
        if (download != null) {
            download.cancel(false);
        }
    }
}

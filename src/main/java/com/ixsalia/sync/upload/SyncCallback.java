package com.ixsalia.sync.upload;

/**
 * Told when a SyncUploadTask has sent its tables.
 */
public interface SyncCallback {
    void onSuccess();
}

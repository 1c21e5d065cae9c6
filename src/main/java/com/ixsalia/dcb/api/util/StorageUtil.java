package com.ixsalia.dcb.api.util;

import android.os.Environment;

/** The root of the shared storage. */
public class StorageUtil {
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}

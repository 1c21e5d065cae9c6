package com.ixsalia.imageload;

import android.os.Environment;

import java.io.File;

/**
 * Where PosDiskCacheModule keeps the product images: on external storage while it is mounted,
 * otherwise null (the module then falls back to the app's external cache dir).
 */
public class ImageCacheConfig {

    public static File getCacheDirectory() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "ixsalia/images");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}

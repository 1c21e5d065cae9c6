package com.ixsalia.dcb.api.util;

import android.content.Context;

import java.io.File;

/** Where the app keeps a file by name: its data folder (/data/data/<package>/<name>), as the database helpers open ixsalia.db. */
public class StoragePaths {
    public static String resolve(Context context, String name) {
        return context.getFilesDir().getParent() + File.separator + name;
    }
}

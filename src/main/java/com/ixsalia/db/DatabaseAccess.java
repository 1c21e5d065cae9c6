/*
 * Exposes the local database helper's behavior under this package name, adding nothing but passing
 * the context on.
 */
package com.ixsalia.db;

import android.content.Context;

import com.ixsalia.dbfile.LocalDatabaseHelper;

public class DatabaseAccess extends LocalDatabaseHelper {
    public DatabaseAccess(Context context) {
        super(context);
    }
}

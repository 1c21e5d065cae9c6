package com.ixsalia.db.multidatabase.log;

import android.util.Log;

/**
 * Log of the local database's set-up.
 */
public class DatabaseLogger {
    public static void log(String message) {
        Log.i("Database", message);
    }
}

package com.ixsalia.db.multidatabase.connection;

import android.database.sqlite.SQLiteDatabase;

import com.ixsalia.basic.RootApplication;

/**
 * The shared connections to the app's databases.
 */
public class IxsaliaDatabases {

    /** The main database, ixsalia.db in the app's data folder, opened once and shared. */
    public static class Ixsalia {
        private static SQLiteDatabase connection;

        public static synchronized SQLiteDatabase getIxsaliaDatabaseConnection() {
            String path = RootApplication.getInstance().getApplicationInfo().dataDir + "/ixsalia.db";
            if (connection == null || !connection.isOpen() || !path.equals(connection.getPath())) {
                connection = SQLiteDatabase.openOrCreateDatabase(path, null);
            }
            return connection;
        }
    }
}

package com.ixsalia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsalia.basic.AppConfig;
import com.ixsalia.db.multidatabase.connection.IxsaliaDatabases;
import com.ixsalia.infrastructure.R;
import com.ixsalia.util.DebugLog;
import com.ixsalia.util.VerbosityConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static volatile DatabaseHelper instance = null;
    private static Integer counter = 0;
    private static String databasePath;
    private Context mContext = null;
    private SQLiteDatabase mDatabase = null;
    private boolean initialized = false;
    private String text = "";
    VerbosityConfig settings = new VerbosityConfig(AppConfig.getApplicationContext());

    /**
     * Lazy singleton that keeps only the application context, so the static field holds no
     * Activity alive.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, "ixsalia.db", null, 1);
        this.mContext = context;
        // Absolute path beside the app's databases folder rather than inside it;
        // DatabasePaths.defaultDbPath builds the same string.
        databasePath = "/data/data/" + this.mContext.getPackageName() + "/ixsalia.db";
        // Runs before the constructor returns, so the file is in place before first use; copy
        // failures are only printed.
        copyDatabaseFromRaw(databasePath);
        DebugLog.log("DatabaseHelper", databasePath);
        counter = 0;
    }

    // Copies the bundled database out of the raw resources when it does not exist yet.
    private void copyDatabaseFromRaw(String str) {
        File file = new File(str);
        // An existing file is never overwritten, even when it differs from the bundled copy.
        if (file.exists()) {
            return;
        }
        try {
            file.createNewFile();
            InputStream openRawResource = this.mContext.getResources().openRawResource(R.raw.ixsalia);
            FileOutputStream fileOutputStream = new FileOutputStream(str);
            byte[] bArr = new byte[8192];
            while (true) {
                int read = openRawResource.read(bArr);
                // read returns -1 at end of stream, which ends the loop.
                if (read > 0) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    fileOutputStream.close();
                    openRawResource.close();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The shared connection is handed out instead of one opened by this helper.
    @Override // android.database.sqlite.SQLiteOpenHelper
    public SQLiteDatabase getWritableDatabase() {
        return IxsaliaDatabases.Ixsalia.getIxsaliaDatabaseConnection();
    }

    /**
     * Empty, so closing the helper leaves the connection from getWritableDatabase open.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public synchronized void close() {
    }

    /**
     * Nothing is created here; tables exist only if the copied file holds them.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }
}

package com.ixsalia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsalia.basic.AppConfig;
import com.ixsalia.db.multidatabase.connection.IxsaliaDatabases;
import com.ixsalia.infrastructure.R;
import com.ixsalia.settings.PosSettings;
import com.ixsalia.util.DebugLog;
import com.ixsalia.util.VerbosityConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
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

    public DatabaseHelper(Context context) {
        super(context, "ixsalia.db", null, 1);
        this.mContext = context;
        // Absolute path beside the app's databases folder rather than inside it.
        databasePath = this.mContext.getApplicationInfo().dataDir + "/ixsalia.db";
        // Runs before the constructor returns, so the file is in place before first use; creation
        // failures are only printed.
        copyDatabaseFromRaw(databasePath);
        DebugLog.log("DatabaseHelper", databasePath);
        counter = 0;
    }

    // Creates the database from the bundled schema when it does not exist yet.
    private void copyDatabaseFromRaw(String path) {
        File file = new File(path);
        // An existing file is never overwritten, even when it differs from the bundled schema.
        if (file.exists()) {
            return;
        }
        try {
            createFromSchema(path, this.mContext.getResources().openRawResource(R.raw.ixsalia));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the database file at path and runs the schema's statements (SQL separated by ";",
     * "--" comments) in it.
     */
    public static void createFromSchema(String path, InputStream schema) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = schema.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        schema.close();
        String sql = out.toString("UTF-8").replaceAll("(?m)--.*$", "");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
        try {
            db.beginTransaction();
            for (String statement : sql.split(";")) {
                if (statement.trim().length() > 0) {
                    db.execSQL(statement);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * The system's state flags: [0] the database is in place, [1] products may be edited here.
     */
    public Boolean[] getBooleanFlags() {
        return new Boolean[]{new File(databasePath).exists(), PosSettings.getInstance().isProductEditable()};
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
     * Nothing is created here; the tables come from the schema run by copyDatabaseFromRaw.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

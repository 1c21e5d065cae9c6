package com.ixsalia.sync.upload;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixsalia.db.DatabaseHelper;
import com.ixsalia.pos.api.ServerUrls;
import com.ixsalia.sync.model.SyncRequestParams;
import com.ixsalia.sync.model.SyncResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the changed rows (nIsUpdated not 1) of the chosen local tables to the sync service: one sync
 * request (SyncRequestParams) to the command operator (ServerUrls.url) carries them in its extra field
 * as {table: [row, ...]}. On a good reply (SyncResponse) the rows are marked uploaded and the callback
 * is told; a refused or failed request leaves them waiting.
 */
public class SyncUploadTask {
    public static class SyncOptions {
        private boolean forceSync;

        public void setForceSync(boolean forceSync) {
            this.forceSync = forceSync;
        }

        public boolean isForceSync() {
            return forceSync;
        }
    }

    /** The rows of a table that wait for upload: not uploaded, changed in the range (numbers, not texts). */
    private static final String WAITING = " WHERE IFNULL(nIsUpdated, 0) != 1"
            + " AND IFNULL(nOperationTime, 0) BETWEEN CAST(? AS INTEGER) AND CAST(? AS INTEGER)";

    private final Context context;
    private final DatabaseHelper helper;
    private final SyncOptions options = new SyncOptions();
    private final List<Object[]> tables = new ArrayList<>();
    private SyncCallback callback;

    public SyncUploadTask(Context context) {
        this.context = context;
        helper = new DatabaseHelper(context);
    }

    public void setCallback(SyncCallback callback) {
        this.callback = callback;
    }

    public SyncOptions getSyncOptions() {
        return options;
    }

    /** Adds a table whose rows changed between from and to (nOperationTime) to the upload. */
    public void addTableToSync(boolean upward, String table, long from, long to) {
        tables.add(new Object[]{table, from, to});
    }

    /** The number of rows of the added tables that wait for upload. */
    public int countWaiting() {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        for (Object[] table : tables) {
            try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table[0] + WAITING, range(table))) {
                count += cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        }
        return count;
    }

    private static String[] range(Object[] table) {
        return new String[]{String.valueOf(table[1]), String.valueOf(table[2])};
    }

    /** Sends the waiting rows; true when they were taken (or none waited), false when they still wait. */
    public boolean execute() {
        SQLiteDatabase db = helper.getWritableDatabase();
        JSONObject rows = new JSONObject();
        int waiting = 0;
        try {
            for (Object[] table : tables) {
                JSONArray list = new JSONArray();
                try (Cursor cursor = db.rawQuery("SELECT * FROM " + table[0] + WAITING, range(table))) {
                    while (cursor.moveToNext()) {
                        JSONObject row = new JSONObject();
                        for (int i = 0; i < cursor.getColumnCount(); i++) {
                            int type = cursor.getType(i);
                            row.put(cursor.getColumnName(i), type == Cursor.FIELD_TYPE_INTEGER ? cursor.getLong(i)
                                    : type == Cursor.FIELD_TYPE_FLOAT ? cursor.getDouble(i) : cursor.getString(i));
                        }
                        list.put(row);
                    }
                }
                rows.put((String) table[0], list);
                waiting += list.length();
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        android.util.Log.i("SyncUploadTask", transaction.getTransactionName() + " (auto-commit "
                + transaction.isAutoCommit() + "): " + waiting + " rows wait");
        if (waiting > 0) {
            SyncRequestParams request = new SyncRequestParams(context);
            request.setExtra(rows.toString());
            SyncResponse response = new SyncResponse();
            response.parseResponse(request.encrypt(request.buildEncryptedParams(), ServerUrls.url));
            if (!response.isResultOk()) {
                return false;
            }
            for (Object[] table : tables) {
                JSONArray list = rows.optJSONArray((String) table[0]);
                for (int i = 0; i < list.length(); i++) {
                    db.execSQL("UPDATE " + table[0] + " SET nIsUpdated = 1 WHERE _id = ?",
                            new Object[]{list.optJSONObject(i).optLong("_id")});
                }
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
        return true;
    }

    public void close() {
        helper.close();
    }

    /** The member rows (t_bpartner, t_bpartner_chargedoc, over the full range) that still wait for upload. */
    public static int countMembersWaiting(Context context) {
        SyncUploadTask task = new SyncUploadTask(context);
        task.addTableToSync(true, "t_bpartner", 0L, System.currentTimeMillis());
        task.addTableToSync(false, "t_bpartner_chargedoc", 0L, System.currentTimeMillis());
        int waiting = task.countWaiting();
        task.close();
        return waiting;
    }

    /** How one execute() is taken: its rows committed one by one (auto-commit) or all together, and its name in the log. */
    public static class Transaction {
        private boolean autoCommit;
        private String transactionName = "upload_transaction";

        public void setAutoCommit(boolean autoCommit) {
            this.autoCommit = autoCommit;
        }

        public boolean isAutoCommit() {
            return autoCommit;
        }

        public void setTransactionName(String transactionName) {
            this.transactionName = transactionName;
        }

        public String getTransactionName() {
            return transactionName;
        }
    }

    private final Transaction transaction = new Transaction();

    public Transaction getTransaction() {
        return transaction;
    }
}

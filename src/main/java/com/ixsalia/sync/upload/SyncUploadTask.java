package com.ixsalia.sync.upload;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixsalia.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the changed rows (nIsUpdated not 1) of the chosen local tables to the sync service.
 * The sync service is not part of this tree (no address is known), so execute() sends nothing
 * and reports failure while rows wait; with nothing to send it succeeds and tells the callback.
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

    private final DatabaseHelper helper;
    private final SyncOptions options = new SyncOptions();
    private final List<Object[]> tables = new ArrayList<>();
    private SyncCallback callback;

    public SyncUploadTask(Context context) {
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
            try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table[0]
                    + " WHERE IFNULL(nIsUpdated, 0) != 1 AND IFNULL(nOperationTime, 0) BETWEEN ? AND ?",
                    new String[]{String.valueOf(table[1]), String.valueOf(table[2])})) {
                count += cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        }
        return count;
    }

    public boolean execute() {
        int waiting = countWaiting();
        android.util.Log.i("SyncUploadTask", transaction.getTransactionName() + " (auto-commit "
                + transaction.isAutoCommit() + "): " + waiting + " rows wait");
        if (waiting > 0) {
            return false;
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

package com.ixsalia.sync.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.db.DatabaseHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Rows of the shop that a sync left behind: per synced table, the count of rows not marked as
 * uploaded (nIsUpdated not 1), and the total under "missed".
 */
public class SyncModel {
    static final String[] TABLES = {"T_STRING", "T_PRODUCT"};

    public static Observable<Map<String, Object>> queryMissedRecords(String shopId, Scheduler scheduler) {
        return Observable.fromCallable(() -> {
            Map<String, Object> missed = new LinkedHashMap<>();
            DatabaseHelper helper = new DatabaseHelper(RootApplication.getInstance());
            SQLiteDatabase db = helper.getWritableDatabase();
            int total = 0;
            for (String table : TABLES) {
                try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table
                        + " WHERE nShopID = ? AND IFNULL(nIsUpdated, 0) != 1", new String[]{String.valueOf(shopId)})) {
                    int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                    missed.put(table, count);
                    total += count;
                }
            }
            helper.close();
            missed.put("missed", total);
            return missed;
        }).subscribeOn(scheduler);
    }

    public static Number getMissedCount(Map<String, Object> missed) {
        return (Number) missed.get("missed");
    }
}

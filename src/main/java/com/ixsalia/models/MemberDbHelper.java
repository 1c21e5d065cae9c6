package com.ixsalia.models;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.db.DatabaseHelper;

/**
 * The members kept on this device: the member rows of the T_BPARTNER table of the app's database (from
 * the shipped schema, res/raw/ixsalia.sql). The list's query is built here.
 */
public class MemberDbHelper extends DatabaseHelper {

    public MemberDbHelper(Context context) {
        super(context);
    }

    /** The app's database connection, as DatabaseHelper hands it out. */
    @Override
    public SQLiteDatabase getReadableDatabase() {
        return getWritableDatabase();
    }

    /** The list's query: this shop's members that are not deleted, in the order given (SQL), if any. */
    public String buildOrder(String orderBy) {
        String sql = "select * from T_BPARTNER where nShopID = ? and nDeletionFlag = ? and sIsMember = ?";
        return orderBy == null || orderBy.trim().isEmpty() ? sql : sql + " order by " + orderBy;
    }

    /**
     * The range filter (the condition the server applies to its rows) followed by the three values
     * of the list's query: the shop, deletion flag 0 and member flag 1.
     */
    public String[] buildSelectArgs(String filter) {
        return new String[]{filter == null ? "" : filter,
                RootApplication.getScanResultStore().getShopId(), "0", "1"};
    }
}

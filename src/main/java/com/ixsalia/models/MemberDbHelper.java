package com.ixsalia.models;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsalia.basic.RootApplication;

/**
 * The members kept on this device: the member rows of the T_BPARTNER table (the columns the member
 * list reads and filters on), in a database of their own. The list's query is built here.
 */
public class MemberDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE = "members.db";

    public MemberDbHelper(Context context) {
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE T_BPARTNER (_id INTEGER PRIMARY KEY, sNumber TEXT, sName TEXT,"
                + " sContactMobilePhone TEXT, sText TEXT, nDateTime INTEGER, nShopID INTEGER, nBelongShopID INTEGER,"
                + " nDeletionFlag INTEGER DEFAULT 0, sIsMember TEXT DEFAULT '1', nBPartnerType INTEGER DEFAULT 3,"
                + " fAmount REAL DEFAULT 0, fPoints REAL DEFAULT 0, sSpareField1 TEXT, fSpareField1 REAL DEFAULT 0,"
                + " nSpareField2 INTEGER DEFAULT 0, nSpareField3 INTEGER DEFAULT 0, nConsumeTime INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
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

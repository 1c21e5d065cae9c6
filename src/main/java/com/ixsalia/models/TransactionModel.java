package com.ixsalia.models;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The product journal (T_PRODUCTDOC): one row per product moved in or out of stock.
 */
public class TransactionModel extends TableModel {
    protected final SQLiteDatabase mDatabase;

    public TransactionModel(Context context) {
        super(context, "T_PRODUCTDOC");
        mDatabase = db;
    }

    protected boolean checkDuplicates() {
        return true;
    }

    protected boolean onSaved() {
        return true;
    }

    protected boolean allowDelete() {
        return true;
    }

    protected boolean onDeleted() {
        return true;
    }

    /** The next query reads every column (the records are filled from it). */
    public void enableFilter(boolean all) {
        setSelectAll(all);
    }
}

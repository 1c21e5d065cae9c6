package com.ixsalia.models;

import android.content.Context;

/**
 * The model of the account documents (T_ACCOUNTDOC): money in and out of the shop's accounts.
 */
public class BaseTableModel extends BaseModel2 {

    public BaseTableModel(Context context) {
        super(context);
    }

    @Override
    protected void initTable() {
        setTableName("T_ACCOUNTDOC");
        setIdColumn("_id");
    }
}

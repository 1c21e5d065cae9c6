package com.ixsalia.models;

import android.content.Context;

/**
 * TableModel under the name its table models use when they name their table in initTable().
 */
public class BaseModel2 extends TableModel {

    public BaseModel2(Context context) {
        super(context, null);
        initTable();
    }

    /** Names the table (setTableName, setIdColumn) and fills tableInfo. */
    protected void initTable() {
    }
}

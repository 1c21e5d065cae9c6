package com.ixsalia.models;

import android.content.Context;

/**
 * A model of data kept in the local database, usable while that database is open.
 */
public class BaseDataModel extends BaseModel2 {

    public BaseDataModel(Context context) {
        super(context);
    }

    public boolean isValid() {
        return db != null && db.isOpen();
    }
}

package com.ixsalia.models;

import android.content.Context;

/**
 * Records of the platform table (rows keyed by the id of the record they describe).
 */
public class BaseModel extends TableModel {
    public BaseModel(Context context) {
        super(context, "T_PLATFORM_RECORD");
    }
}

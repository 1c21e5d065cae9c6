/*
 * Writes per-shop status rows through SyncRecordModel. saveOrUpdate looks up _id in the current
 * shop, then either updates the stored status or inserts a new row through saveNew.
 */
package com.ixsalia.models;

import android.content.Context;
import android.database.Cursor;

import com.ixsalia.basic.AppConfig;

public class PlatformRecord extends SyncRecordModel {
    public PlatformRecord(Context context) {
        super(context);
    }

    public boolean saveNew(String rowId, int status) {
        setValue(PlatformRecord.rowId.getName(), rowId);
        // Status is stored as text, e.g. 3 becomes "3". extendType is "1" when
        // AppConfig.isEnabledFlag() is true, else "2".
        setValue(PlatformRecord.stringSpareField2.getName(), String.valueOf(status));
        setValue(PlatformRecord.shopId.getName(), getShopID());
        setValue(PlatformRecord.extendType.getName(), AppConfig.isEnabledFlag() ? 1 + "" : 2 + "");
        return super.save();
    }

    public boolean saveOrUpdate(String rowId, int status) {
        selectColumn(PlatformRecord.rowId.getName());
        where(" nShopID=? and _id=? ", new String[]{getShopID(), rowId});
        try (Cursor cursor = super.query()) {
            // An existing row with allowUpdate() false falls through to return false.
            // Try-with-resources closes the cursor on every return path.
            if (cursor.getCount() > 0) {
                if (allowUpdate()) {
                    updateWhere(" nShopID=? and _id=? ", new String[]{getShopID(), rowId});
                    setValue(PlatformRecord.stringSpareField2.getName(), String.valueOf(status));
                    return super.update();
                }
            } else {
                return saveNew(rowId, status);
            }
        }
        return false;
    }
}

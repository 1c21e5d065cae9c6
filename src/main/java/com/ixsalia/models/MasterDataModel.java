package com.ixsalia.models;

import android.content.Context;

import com.ixsalia.util.ActivityTracker;

/**
 * The shop's business partners (T_BPARTNER: members, customers, vendors), looked up by the value
 * of one column (columnName) for the duplicate checks.
 */
public class MasterDataModel extends TableModel {
    /** The column that setKey looks up. */
    protected String columnName = "_id";

    public MasterDataModel(Context context) {
        super(context, "T_BPARTNER");
    }

    protected boolean checkDuplicates() {
        return true;
    }

    protected void onSaved() {
    }

    /** The next query finds the shop's rows whose columnName has the value. */
    protected void setKey(String value) {
        where("nShopID=? and " + columnName + "=?", new String[]{getShopID(), value});
    }

    public String getColumnValue(String column) {
        return getValue(column);
    }

    /** Shows the message as a toast, a long one when asked. */
    protected void showMessage(String message, boolean longer) {
        if (longer) {
            android.widget.Toast.makeText(mContext, message, android.widget.Toast.LENGTH_LONG).show();
        } else {
            ActivityTracker.showToast(mContext, message);
        }
    }
}

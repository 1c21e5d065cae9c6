/*
 * Base model for the T_BPARTNER_CHARGEDOC table: it names the table and its _id key, publishes the
 * column names, and returns false from every permission hook.
 */
package com.ixsalia.models;

import android.content.Context;

import com.ixsalia.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;

public class ChargeDocBaseModel extends BaseModel2 {


    public ChargeDocBaseModel(Context context) {
        super(context);
    }


    /**
     * Publishes the comma-joined column names, e.g. "_id,nBPartnerID,sBPartnerNumber,...", under
     * IXSALIA_FIELD_NAMES. Their order follows BPartnerChargeDocModel.columns.
     */
    @Override
    protected void initTable() {
        setTableName("T_BPARTNER_CHARGEDOC");
        setIdColumn("_id");
        // A JSONException from tableInfo.put is caught and printed, so initialisation continues
        // without IXSALIA_FIELD_NAMES if the put fails.
        try {
            ArrayList<String> columns_name = new ArrayList<String>();
            // Reading BPartnerChargeDocModel.columns initialises that class first if needed, so
            // its static block has run before this loop.
            for (Column column : BPartnerChargeDocModel.columns) {
                columns_name.add(column.getName());
            }
            String name = StringUtils.join(",", columns_name);
            tableInfo.put("IXSALIA_FIELD_NAMES", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected boolean canInsert() {
        return false;
    }

    @Override
    protected boolean canDelete() {
        return false;
    }

    @Override
    protected boolean canQuery() {
        return false;
    }

    @Override
    protected boolean canUpdate() {
        return false;
    }

    @Override
    protected boolean canSync() {
        return false;
    }

}

/*
 * Maps the T_BPARTNER_CHARGEDOC table to typed columns and loads its rows as
 * BPartnerChargeDocRecord objects. The table name and id column come from
 * ChargeDocBaseModel.initTable, which also reads this class's columns collection to publish the
 * field-name list. Both finders follow the same path: set select-all and a shop-scoped where
 * clause on the model, run query(), copy every row into a fresh record with BaseModel2.fillRecord,
 * and close the cursor. One finder filters rows with nIsUpdated=0 by text, and the other picks
 * rows by _id.
 */
package com.ixsalia.models;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class BPartnerChargeDocModel extends ChargeDocBaseModel {

    public BPartnerChargeDocModel(Context context) {
        super(context);
    }

    /**
     * Typed column handles, each pairing a column name with Long, String or Double. The list built
     * from them in the static block below decides the published column order.
     */
    public final static Column<Long> columnId = Column.ofLong("_id");
    public final static Column<Long> bPartnerId = Column.ofLong("nBPartnerID");
    public final static Column<String> bPartnerNumber = Column.ofString("sBPartnerNumber");
    public final static Column<String> bPartnerMobile = Column.ofString("sBPartnerMobile");
    public final static Column<String> bPartnerName = Column.ofString("sBPartnerName");
    public final static Column<Long> chargeType = Column.ofLong("nChargeType");
    /**
     * Three amount columns for a charge (old, charge and new); this class only maps them and
     * computes none of them.
     */
    public final static Column<Double> oldAmount = Column.ofDouble("fOldAmount");
    public final static Column<Double> chargeAmount = Column.ofDouble("fChargeAmount");
    public final static Column<Double> newAmount = Column.ofDouble("fNewAmount");
    public final static Column<Long> dateTime = Column.ofLong("nDateTime");
    public final static Column<String> text = Column.ofString("sText");
    public final static Column<Long> updateFlag = Column.ofLong("nUpdateFlag");
    public final static Column<Long> shopId = Column.ofLong("nShopID");
    public final static Column<Long> userId = Column.ofLong("nUserID");
    public final static Column<Long> isUpdated = Column.ofLong("nIsUpdated");
    public final static Column<Long> operationTime = Column.ofLong("nOperationTime");
    public final static Column<String> platform = Column.ofString("sPlatform");
    /**
     * fReceived sits between sPlatform and nWarehouseID, and the static block adds it in the same
     * position.
     */
    public final static Column<Double> received = Column.ofDouble("fReceived");
    public final static Column<Long> warehouseId = Column.ofLong("nWarehouseID");
    public final static Column<String> spareText1 = Column.ofString("sSpareField1");
    public final static Column<String> spareText2 = Column.ofString("sSpareField2");
    public final static Column<String> spareText3 = Column.ofString("sSpareField3");
    public final static Column<String> spareText4 = Column.ofString("sSpareField4");
    public final static Column<String> spareText5 = Column.ofString("sSpareField5");
    public final static Column<Long> spareNumber1 = Column.ofLong("nSpareField1");
    public final static Column<Long> spareNumber2 = Column.ofLong("nSpareField2");
    public final static Column<Long> spareNumber3 = Column.ofLong("nSpareField3");
    public final static Column<Long> spareNumber4 = Column.ofLong("nSpareField4");
    public final static Column<Long> spareNumber5 = Column.ofLong("nSpareField5");
    public final static Column<Double> spareAmount1 = Column.ofDouble("fSpareField1");
    public final static Column<Double> spareAmount2 = Column.ofDouble("fSpareField2");
    public final static Column<Double> spareAmount3 = Column.ofDouble("fSpareField3");
    public final static Column<Double> spareAmount4 = Column.ofDouble("fSpareField4");
    public final static Column<Double> spareAmount5 = Column.ofDouble("fSpareField5");


    /**
     * Record tied to T_BPARTNER_CHARGEDOC, the same table name that ChargeDocBaseModel.initTable
     * sets, and to columns. Creating one first initialises the outer class, so columns is set by
     * then.
     */
    public static class BPartnerChargeDocRecord extends DbRecord {
        public BPartnerChargeDocRecord() {
            super("T_BPARTNER_CHARGEDOC", columns);
        }
    }

    /**
     * Passes a null Context through to ChargeDocBaseModel.
     */
    public BPartnerChargeDocModel() {
        this(null);
    }

    /**
     * Returns rows with the given sText, the current shop's nShopID and nIsUpdated=0, bound in
     * that order to the two placeholders, or an empty list when nothing matches.
     */
    public ArrayList<BPartnerChargeDocRecord> findUnupdatedByText(String text) {
        setSelectAll(true);
        setWhere("sText = ? and nShopID = ? and nIsUpdated=0", new String[]{text, getShopID()});
        Cursor cursor = query();
        // A null cursor becomes a NullPointerException with a message, not an empty list.
        if (cursor == null) {
            throw new NullPointerException("cursor is null");
        }
        ArrayList<BPartnerChargeDocRecord> records = new ArrayList<>();
        // Each row gets its own record, filled from the cursor's current position, and the cursor
        // closes once the loop ends.
        while (cursor.moveToNext()) {
            BPartnerChargeDocRecord record = new BPartnerChargeDocRecord();
            BaseModel2.fillRecord(cursor, record);
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /**
     * Looks up rows by _id, still scoped to the current shop, so an id from another shop gives an
     * empty list. Matches come back as a list, so an absent id yields an empty list rather than
     * null.
     */
    public ArrayList<BPartnerChargeDocRecord> findById(String id) {
        setSelectAll(true);
        setWhere("_id = ? and nShopID = ?", new String[]{id, getShopID()});
        Cursor cursor = query();
        if (cursor == null) {
            throw new NullPointerException("cursor is null");
        }
        ArrayList<BPartnerChargeDocRecord> records = new ArrayList<>();
        while (cursor.moveToNext()) {
            BPartnerChargeDocRecord record = new BPartnerChargeDocRecord();
            BaseModel2.fillRecord(cursor, record);
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /**
     * Assigned only in the static block below and wrapped as unmodifiable, so the column set is
     * fixed after class initialisation.
     */
    public final static Collection<Column> columns;

    static {
        {
            // This block must stay after the column fields, because static initialisers run in
            // textual order. The order here also sets the order of IXSALIA_FIELD_NAMES.
            ArrayList<Column> _columns = new ArrayList<Column>();
            _columns.add(columnId);
            _columns.add(bPartnerId);
            _columns.add(bPartnerNumber);
            _columns.add(bPartnerMobile);
            _columns.add(bPartnerName);
            _columns.add(chargeType);
            _columns.add(oldAmount);
            _columns.add(chargeAmount);
            _columns.add(newAmount);
            _columns.add(dateTime);
            _columns.add(text);
            _columns.add(updateFlag);
            _columns.add(shopId);
            _columns.add(userId);
            _columns.add(isUpdated);
            _columns.add(operationTime);
            _columns.add(platform);
            _columns.add(received);
            _columns.add(warehouseId);
            _columns.add(spareText1);
            _columns.add(spareText2);
            _columns.add(spareText3);
            _columns.add(spareText4);
            _columns.add(spareText5);
            _columns.add(spareNumber1);
            _columns.add(spareNumber2);
            _columns.add(spareNumber3);
            _columns.add(spareNumber4);
            _columns.add(spareNumber5);
            _columns.add(spareAmount1);
            _columns.add(spareAmount2);
            _columns.add(spareAmount3);
            _columns.add(spareAmount4);
            _columns.add(spareAmount5);
            // Callers, initTable included, get a read-only view; any add or remove through it
            // throws UnsupportedOperationException.
            columns = Collections.unmodifiableCollection(_columns);
        }
    }
}

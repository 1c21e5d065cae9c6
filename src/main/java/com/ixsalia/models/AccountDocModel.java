/*
 * Describes the T_ACCOUNTDOC table as typed columns and reads its rows into AccountDocRecord
 * objects. The static column fields feed the ordered, unmodifiable columns collection built in the
 * static block, and every AccountDocRecord is constructed against that collection.
 * findUnupdatedByText narrows the model's query to one text value, the current shop and
 * nIsUpdated=0. It then copies each cursor row into a new record through BaseModel2.fillRecord.
 * Every permission hook and save return false.
 */
package com.ixsalia.models;

import android.content.Context;
import android.database.Cursor;

import com.ixsalia.models.TableModel.Column;
import com.ixsalia.models.TableModel.DbRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class AccountDocModel extends BaseTableModel {
    public AccountDocModel(Context context) {
        super(context);
    }

    /**
     * Passes a null Context through to the Context constructor.
     */
    public AccountDocModel() {
        this(null);
    }

    /**
     * Each Column pairs a database column name with its Java value type (Long, String or Double).
     * These fields must be declared before the static block that collects them, because static
     * initialisers run in textual order.
     */
    public final static Column<Long> columnId = Column.ofLong("_id");
    public final static Column<Long> shopId = Column.ofLong("nShopID");
    public final static Column<Long> accountId = Column.ofLong("nAccountID");
    public final static Column<String> accountName = Column.ofString("sAccountName");
    public final static Column<Long> accountTransacType = Column.ofLong("nAccountTransacType");
    public final static Column<Long> moneyDirection = Column.ofLong("nMoneyDirection");
    public final static Column<Double> accountAmount = Column.ofDouble("fAccountAmount");
    public final static Column<String> text = Column.ofString("sText");
    public final static Column<Long> userId = Column.ofLong("nUserID");
    public final static Column<Long> dateTime = Column.ofLong("nDateTime");
    public final static Column<Long> deletionFlag = Column.ofLong("nDeletionFlag");
    public final static Column<Long> productdocId = Column.ofLong("nProductdocID");
    public final static Column<Long> updateFlag = Column.ofLong("nUpdateFlag");
    public final static Column<Long> isUpdated = Column.ofLong("nIsUpdated");
    public final static Column<Long> operationTime = Column.ofLong("nOperationTime");
    public final static Column<String> platform = Column.ofString("sPlatform");
    public final static Column<Long> warehouseId = Column.ofLong("nWarehouseID");
    /**
     * The spare fields share a numeric suffix across three types: spareText1, spareNumber1 and
     * spareAmount1 map to sSpareField1, nSpareField1 and fSpareField1, three separate columns told
     * apart only by their prefix.
     */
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
     * Two code/direction pairs kept as strings: the "in" pair uses direction "1" and the "out"
     * pair uses "-1", so the sign tells them apart.
     */
    public static String accountTypeCodeIn = "800001";
    public static String directionIn = "1";
    public static String accountTypeCodeOut = "800002";
    public static String directionOut = "-1";


    /**
     * Record bound to the T_ACCOUNTDOC table and to the shared columns collection. Constructing
     * one first initialises the outer class, so columns is already built by then.
     */
    public static class AccountDocRecord extends DbRecord {
        public AccountDocRecord() {
            super("T_ACCOUNTDOC", columns);
        }
    }

    /**
     * Assigned once in the static block below and read-only, since it wraps the list in
     * Collections.unmodifiableCollection.
     */
    public final static Collection<Column> columns;

    /**
     * Returns every row whose sText equals text, whose nShopID equals the current shop ID and
     * whose nIsUpdated is 0, or an empty list when none match. The two placeholders are bound in
     * order: text first, then getShopID().
     */
    public ArrayList<AccountDocRecord> findUnupdatedByText(String text) {
        // The select-all flag and the where clause are set on this model instance ahead of
        // query(), which is why these two calls come first.
        setSelectAll(true);
        setWhere("sText = ? and nShopID = ? and nIsUpdated=0", new String[]{text, getShopID()});
        Cursor cursor = query();
        // A null cursor is turned into a NullPointerException with a message instead of an empty
        // list.
        if (cursor == null) {
            throw new NullPointerException("cursor is null");
        }
        ArrayList<AccountDocRecord> records = new ArrayList<>();
        // Creates one new record per row, filled by BaseModel2.fillRecord from the cursor's
        // current position. The cursor is closed after the last row.
        while (cursor.moveToNext()) {
            AccountDocRecord record = new AccountDocRecord();
            BaseModel2.fillRecord(cursor, record);
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /**
     * Each permission hook returns false for this table, and save returns false without touching
     * the database.
     */
    @Override
    protected boolean canDelete() {
        return false;
    }

    @Override
    protected boolean canInsert() {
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

    @Override
    public boolean save() {
        return false;
    }


    static {
        {
            // Collects the columns in the order listed here and then freezes the list. Adding a
            // column means declaring its field above and adding it here as well.
            ArrayList<Column> _columns = new ArrayList<Column>();
            _columns.add(columnId);
            _columns.add(shopId);
            _columns.add(accountId);
            _columns.add(accountName);
            _columns.add(accountTransacType);
            _columns.add(moneyDirection);
            _columns.add(accountAmount);
            _columns.add(text);
            _columns.add(userId);
            _columns.add(dateTime);
            _columns.add(deletionFlag);
            _columns.add(productdocId);
            _columns.add(updateFlag);
            _columns.add(isUpdated);
            _columns.add(operationTime);
            _columns.add(platform);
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
            columns = Collections.unmodifiableCollection(_columns);
        }

    }
}

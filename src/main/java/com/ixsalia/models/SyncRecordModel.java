/*
 * Model for a shop's sync records: an id, shop and user ids, an extend type, the nUpdateFlag,
 * nIsUpdated, nOperationTime and sPlatform fields, and ten string, ten long and five double spare
 * columns. It adds no validation, since canSave and canUpdate allow every write. saveRecord and
 * update forward to the base model behind those checks, then call the notify hooks. allColumns
 * lists every descriptor in declaration order for code that needs the full column set.
 */
package com.ixsalia.models;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SyncRecordModel extends BaseModel {
    /**
     * Each descriptor pairs a Java type with its database column name, and the same names are used
     * in the ProductModel table for the shared fields.
     */
    public static final TableModel.Column<Long> rowId = TableModel.Column.longColumn("_id");
    public static final TableModel.Column<Long> shopId = TableModel.Column.longColumn("nShopID");
    public static final TableModel.Column<Long> userId = TableModel.Column.longColumn("nUserID");
    public static final TableModel.Column<Long> extendType = TableModel.Column.longColumn("nExtendType");
    public static final TableModel.Column<Long> updateFlag = TableModel.Column.longColumn("nUpdateFlag");
    public static final TableModel.Column<Long> isUpdated = TableModel.Column.longColumn("nIsUpdated");
    public static final TableModel.Column<Long> operationTime = TableModel.Column.longColumn("nOperationTime");
    public static final TableModel.Column<String> platform = TableModel.Column.stringColumn("sPlatform");
    public static final TableModel.Column<String> stringSpareField1 = TableModel.Column.stringColumn("sSpareField1");
    public static final TableModel.Column<String> stringSpareField2 = TableModel.Column.stringColumn("sSpareField2");
    public static final TableModel.Column<String> stringSpareField3 = TableModel.Column.stringColumn("sSpareField3");
    public static final TableModel.Column<String> stringSpareField4 = TableModel.Column.stringColumn("sSpareField4");
    public static final TableModel.Column<String> stringSpareField5 = TableModel.Column.stringColumn("sSpareField5");
    public static final TableModel.Column<String> stringSpareField6 = TableModel.Column.stringColumn("sSpareField6");
    public static final TableModel.Column<String> stringSpareField7 = TableModel.Column.stringColumn("sSpareField7");
    public static final TableModel.Column<String> stringSpareField8 = TableModel.Column.stringColumn("sSpareField8");
    public static final TableModel.Column<String> stringSpareField9 = TableModel.Column.stringColumn("sSpareField9");
    public static final TableModel.Column<String> stringSpareField10 = TableModel.Column.stringColumn("sSpareField10");
    public static final TableModel.Column<Long> longSpareField1 = TableModel.Column.longColumn("nSpareField1");
    public static final TableModel.Column<Long> longSpareField2 = TableModel.Column.longColumn("nSpareField2");
    public static final TableModel.Column<Long> longSpareField3 = TableModel.Column.longColumn("nSpareField3");
    public static final TableModel.Column<Long> longSpareField4 = TableModel.Column.longColumn("nSpareField4");
    public static final TableModel.Column<Long> longSpareField5 = TableModel.Column.longColumn("nSpareField5");
    public static final TableModel.Column<Long> longSpareField6 = TableModel.Column.longColumn("nSpareField6");
    public static final TableModel.Column<Long> longSpareField7 = TableModel.Column.longColumn("nSpareField7");
    public static final TableModel.Column<Long> longSpareField8 = TableModel.Column.longColumn("nSpareField8");
    public static final TableModel.Column<Long> longSpareField9 = TableModel.Column.longColumn("nSpareField9");
    public static final TableModel.Column<Long> longSpareField10 = TableModel.Column.longColumn("nSpareField10");
    public static final TableModel.Column<Double> doubleSpareField1 = TableModel.Column.doubleColumn("fSpareField1");
    public static final TableModel.Column<Double> doubleSpareField2 = TableModel.Column.doubleColumn("fSpareField2");
    public static final TableModel.Column<Double> doubleSpareField3 = TableModel.Column.doubleColumn("fSpareField3");
    public static final TableModel.Column<Double> doubleSpareField4 = TableModel.Column.doubleColumn("fSpareField4");
    public static final TableModel.Column<Double> doubleSpareField5 = TableModel.Column.doubleColumn("fSpareField5");
    /**
     * Read-only collection of all 33 descriptors, built once in the static block; the backing list
     * stays local there, so the public field cannot be changed through it.
     */
    public static final Collection<TableModel.Column> allColumns;

    static {
        ArrayList<TableModel.Column> cols = new ArrayList<>();
        
        cols.add(rowId);
        cols.add(shopId);
        cols.add(userId);
        cols.add(extendType);
        cols.add(updateFlag);
        cols.add(isUpdated);
        cols.add(operationTime);
        cols.add(platform);
        cols.add(stringSpareField1);
        cols.add(stringSpareField2);
        cols.add(stringSpareField3);
        cols.add(stringSpareField4);
        cols.add(stringSpareField5);
        cols.add(stringSpareField6);
        cols.add(stringSpareField7);
        cols.add(stringSpareField8);
        cols.add(stringSpareField9);
        cols.add(stringSpareField10);
        cols.add(longSpareField1);
        cols.add(longSpareField2);
        cols.add(longSpareField3);
        cols.add(longSpareField4);
        cols.add(longSpareField5);
        cols.add(longSpareField6);
        cols.add(longSpareField7);
        cols.add(longSpareField8);
        cols.add(longSpareField9);
        cols.add(longSpareField10);
        cols.add(doubleSpareField1);
        cols.add(doubleSpareField2);
        cols.add(doubleSpareField3);
        cols.add(doubleSpareField4);
        cols.add(doubleSpareField5);
        allColumns = Collections.unmodifiableCollection(cols);
    }

    public SyncRecordModel(Context context) {
        super(context);
    }

    /**
     * Sends no notification; saveRecord ignores its result.
     */
    @Override
    protected boolean notifyOnSave() {
        return false;
    }

    /**
     * Every save is allowed, so saveRecord always reaches the base save.
     */
    @Override
    protected boolean canSave() {
        return true;
    }

    /**
     * Every update is allowed, so update always reaches the base update.
     */
    @Override
    protected boolean canUpdate() {
        return true;
    }

    /**
     * Returns the base save's result; notifyOnSave runs afterwards whatever that result is.
     */
    @Override
    public boolean saveRecord() {
        boolean ret = false;
        if (canSave()) {
            ret = super.saveRecord();
            notifyOnSave();
        }
        return ret;
    }

    /**
     * Mirrors saveRecord: canUpdate always passes, the base update's result is returned, and
     * notifyOnUpdate, which is not overridden in this class, is called after it regardless of
     * success.
     */
    @Override
    public boolean update() {
        boolean ret = false;
        if (canUpdate()) {
            ret = super.update();
            notifyOnUpdate();
        }
        return ret;
    }

    /**
     * Marks these records as subject to sync in the base model.
     */
    @Override
    protected boolean isSyncEnabled() {
        return true;
    }
}

/*
 * Describes one stock record with a typed column descriptor for each table field, built through
 * BaseModel2.Column's long, string and double factories. A read-only collection lists all 35
 * columns in declaration order for code that needs the full column set. Instances carry a few
 * in-memory values that start at zero or false, and they pass their Context to BaseDataModel. They
 * report validity exactly as the parent does.
 */
package com.ixsalia.models;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class StockModel extends BaseDataModel {

    /**
     * Each constant binds a column name to its value type. The factory used decides whether the
     * column is read as Long, String or Double, so changing a factory call changes how every user
     * of that column gets its value.
     */
    public static final BaseModel2.Column<Long> colId = BaseModel2.Column.longColumn("_id");
    public static final BaseModel2.Column<Long> colWarehouseId = BaseModel2.Column.longColumn("nWarehouseID");
    public static final BaseModel2.Column<Long> colProductId  = BaseModel2.Column.longColumn("nProductID");
    public static final BaseModel2.Column<String> colProductName  = BaseModel2.Column.stringColumn("sProductName");
    /**
     * This is built as a double column even though its name starts with n like the long columns,
     * so callers read quantity as Double.
     */
    public static final BaseModel2.Column<Double> colQuantity = BaseModel2.Column.doubleColumn("nQuantity");
    public static final BaseModel2.Column<Long> colProductUnit  = BaseModel2.Column.longColumn("nProductUnit");
    public static final BaseModel2.Column<Double> colStockPrice = BaseModel2.Column.doubleColumn("fStockPrice");
    public static final BaseModel2.Column<Double> colStockAmount= BaseModel2.Column.doubleColumn("fStockAmount");
    public static final BaseModel2.Column<String> colText = BaseModel2.Column.stringColumn("sText");
    public static final BaseModel2.Column<Long> colDateTime = BaseModel2.Column.longColumn("nDateTime");
    /**
     * The active state is held as a string column, not as a number or boolean.
     */
    public static final BaseModel2.Column<String> colIsActive  = BaseModel2.Column.stringColumn("sIsActive");
    public static final BaseModel2.Column<String> colField1 = BaseModel2.Column.stringColumn("sField1");
    public static final BaseModel2.Column<String> colField2  = BaseModel2.Column.stringColumn("sField2");
    public static final BaseModel2.Column<String> colField3  = BaseModel2.Column.stringColumn("sField3");
    public static final BaseModel2.Column<Long> colUpdateFlag  = BaseModel2.Column.longColumn("nUpdateFlag");
    public static final BaseModel2.Column<Long> colUserId = BaseModel2.Column.longColumn("nUserID");
    public static final BaseModel2.Column<Long> colShopId  = BaseModel2.Column.longColumn("nShopID");
    public static final BaseModel2.Column<Long> colIsUpdated = BaseModel2.Column.longColumn("nIsUpdated");
    public static final BaseModel2.Column<Long> colOperationTime  = BaseModel2.Column.longColumn("nOperationTime");
    public static final BaseModel2.Column<String> colPlatform = BaseModel2.Column.stringColumn("sPlatform");
    public static final BaseModel2.Column<String> colSpareText1= BaseModel2.Column.stringColumn("sSpareField1");
    public static final BaseModel2.Column<String> colSpareText2= BaseModel2.Column.stringColumn("sSpareField2");
    public static final BaseModel2.Column<String> colSpareText3= BaseModel2.Column.stringColumn("sSpareField3");
    public static final BaseModel2.Column<String> colSpareText4= BaseModel2.Column.stringColumn("sSpareField4");
    public static final BaseModel2.Column<String> colSpareText5= BaseModel2.Column.stringColumn("sSpareField5");
    /**
     * The spare columns come in three sets of five, one set per value type: text, long and double.
     */
    public static final BaseModel2.Column<Long> colSpareNum1 = BaseModel2.Column.longColumn("nSpareField1");
    public static final BaseModel2.Column<Long> colSpareNum2 = BaseModel2.Column.longColumn("nSpareField2");
    public static final BaseModel2.Column<Long> colSpareNum3 = BaseModel2.Column.longColumn("nSpareField3");
    public static final BaseModel2.Column<Long> colSpareNum4 = BaseModel2.Column.longColumn("nSpareField4");
    public static final BaseModel2.Column<Long> colSpareNum5 = BaseModel2.Column.longColumn("nSpareField5");
    public static final BaseModel2.Column<Double> colSpareDecimal1 = BaseModel2.Column.doubleColumn("fSpareField1");
    public static final BaseModel2.Column<Double> colSpareDecimal2 = BaseModel2.Column.doubleColumn("fSpareField2");
    public static final BaseModel2.Column<Double> colSpareDecimal3 = BaseModel2.Column.doubleColumn("fSpareField3");
    public static final BaseModel2.Column<Double> colSpareDecimal4 = BaseModel2.Column.doubleColumn("fSpareField4");
    public static final BaseModel2.Column<Double> colSpareDecimal5 = BaseModel2.Column.doubleColumn("fSpareField5");

    /**库存信息*/
    public static final Collection<BaseModel2.Column> allColumns;
    static {
        // Columns are added once each, in the same order they are declared, so iterating
        // allColumns yields _id first and fSpareField5 last. A new column must be added both above
        // and here to appear in the collection.
        final List<BaseModel2.Column> allColumnList = new ArrayList<>();
        allColumnList.add(colId);
        allColumnList.add(colWarehouseId);
        allColumnList.add(colProductId);
        allColumnList.add(colProductName);
        allColumnList.add(colQuantity);
        allColumnList.add(colProductUnit);
        allColumnList.add(colStockPrice);
        allColumnList.add(colStockAmount);
        allColumnList.add(colText);
        allColumnList.add(colDateTime);
        allColumnList.add(colIsActive);
        allColumnList.add(colField1 );
        allColumnList.add(colField2);
        allColumnList.add(colField3);
        allColumnList.add(colUpdateFlag);
        allColumnList.add(colUserId);
        allColumnList.add(colShopId);
        allColumnList.add(colIsUpdated);
        allColumnList.add(colOperationTime);
        allColumnList.add(colPlatform);
        allColumnList.add(colSpareText1 );
        allColumnList.add(colSpareText2 );
        allColumnList.add(colSpareText3 );
        allColumnList.add(colSpareText4 );
        allColumnList.add(colSpareText5 );
        allColumnList.add(colSpareNum1 );
        allColumnList.add(colSpareNum2 );
        allColumnList.add(colSpareNum3 );
        allColumnList.add(colSpareNum4 );
        allColumnList.add(colSpareNum5 );
        allColumnList.add(colSpareDecimal1);
        allColumnList.add(colSpareDecimal2);
        allColumnList.add(colSpareDecimal3);
        allColumnList.add(colSpareDecimal4);
        allColumnList.add(colSpareDecimal5);
        // The wrapper rejects add and remove with UnsupportedOperationException. The backing list
        // is local to this block, so nothing else can change it after class loading.
        allColumns = Collections.unmodifiableCollection(allColumnList);
    }




    /**
     * These fields are separate from the column constants and start at zero or false on every new
     * instance. No code in this class assigns them afterwards.
     */
    private double stockPrice = 0.0d;//库存单价
    private double quantity = 0.0d;//库存数量
    private boolean active = false;
    private double unitPrice = 0.0d;
    private double totalAmount = 0.0d;


    /**
     * The Context goes straight to BaseDataModel, and this class keeps no reference of its own.
     */
    public StockModel(Context context) {
        super(context);
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }



}

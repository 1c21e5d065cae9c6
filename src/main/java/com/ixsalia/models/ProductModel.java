/*
 * Maps rows of a per-shop product table: typed column descriptors, duplicate checks that guard
 * saves and updates, and read queries filtered by shop id and product status. canSave and
 * canUpdate pick their checks from AppConfig.getAppType(). Types 1 and 2 test names plus either a
 * scale code or a product number, and every other type passes. Each check and query sets a
 * selection on this instance before calling query(), then tests or returns the cursor. Cursors
 * returned by the public query methods stay open for the caller to close.
 */
package com.ixsalia.models;

import android.content.Context;
import android.database.Cursor;

import com.ixsalia.basic.AppConfig;
import com.ixsalia.settings.PosSettings;
import com.ixsalia.infrastructure.R;
import com.ixsalia.util.ActivityTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ProductModel extends ShopScopedModel {

    /**
     * Each descriptor pairs a Java type with the database column name, and the raw where clauses
     * below use those same names, such as nShopID, nProductStatus and nFoodCategory.
     */
    public static final TableModel.Column<Long> rowId = TableModel.Column.longColumn("_id");
    public static final TableModel.Column<Long> shopId = TableModel.Column.longColumn("nShopID");
    public static final TableModel.Column<String> productName = TableModel.Column.stringColumn("sProductName");
    public static final TableModel.Column<String> productDescription = TableModel.Column.stringColumn("sProductDescription");
    public static final TableModel.Column<Long> productType = TableModel.Column.longColumn("nProductType");
    public static final TableModel.Column<Long> productStatus = TableModel.Column.longColumn("nProductStatus");
    public static final TableModel.Column<Double> showPrice = TableModel.Column.doubleColumn("fShowPrice");
    public static final TableModel.Column<Double> buyPrice = TableModel.Column.doubleColumn("fBuyPrice");
    public static final TableModel.Column<Double> stockPrice = TableModel.Column.doubleColumn("fStockPrice");
    public static final TableModel.Column<Double> salePrice = TableModel.Column.doubleColumn("fSalePrice");
    public static final TableModel.Column<String> barcode = TableModel.Column.stringColumn("sBarcode");
    public static final TableModel.Column<String> image = TableModel.Column.stringColumn("sImage");
    public static final TableModel.Column<Long> productUnit = TableModel.Column.longColumn("nProductUnit");//商品计量单位类别
    public static final TableModel.Column<Double> stockQty = TableModel.Column.doubleColumn("nStockQty");//商品库存数量
    public static final TableModel.Column<Long> currency = TableModel.Column.longColumn("nCurrency");//货币id
    public static final TableModel.Column<Long> userId = TableModel.Column.longColumn("nUserID");
    public static final TableModel.Column<String> text = TableModel.Column.stringColumn("sText");
    public static final TableModel.Column<Long> updateFlag = TableModel.Column.longColumn("nUpdateFlag");
    public static final TableModel.Column<String> supplier = TableModel.Column.stringColumn("sSupplier");
    public static final TableModel.Column<Long> isUpdated = TableModel.Column.longColumn("nIsUpdated");
    public static final TableModel.Column<Long> operationTime = TableModel.Column.longColumn("nOperationTime");
    public static final TableModel.Column<String> platform = TableModel.Column.stringColumn("sPlatform");
    public static final TableModel.Column<String> productNumber = TableModel.Column.stringColumn("sProductNumber");
    public static final TableModel.Column<Double> discountSalePrice = TableModel.Column.doubleColumn("fDiscountSalePrice");
    public static final TableModel.Column<Long> foodCategory = TableModel.Column.longColumn("nFoodCategory");
    public static final TableModel.Column<String> stringSpareField1 = TableModel.Column.stringColumn("sSpareField1");
    public static final TableModel.Column<String> stringSpareField2 = TableModel.Column.stringColumn("sSpareField2");
    public static final TableModel.Column<String> stringSpareField3 = TableModel.Column.stringColumn("sSpareField3");
    public static final TableModel.Column<String> stringSpareField4 = TableModel.Column.stringColumn("sSpareField4");
    public static final TableModel.Column<String> stringSpareField5 = TableModel.Column.stringColumn("sSpareField5");
    public static final TableModel.Column<Long> longSpareField1 = TableModel.Column.longColumn("nSpareField1");
    public static final TableModel.Column<Long> longSpareField2 = TableModel.Column.longColumn("nSpareField2");
    public static final TableModel.Column<Long> longSpareField3 = TableModel.Column.longColumn("nSpareField3");
    public static final TableModel.Column<Long> longSpareField4 = TableModel.Column.longColumn("nSpareField4");
    public static final TableModel.Column<Long> longSpareField5 = TableModel.Column.longColumn("nSpareField5");
    public static final TableModel.Column<Double> doubleSpareField1 = TableModel.Column.doubleColumn("fSpareField1");
    public static final TableModel.Column<Double> doubleSpareField2 = TableModel.Column.doubleColumn("fSpareField2");
    public static final TableModel.Column<Double> doubleSpareField3 = TableModel.Column.doubleColumn("fSpareField3");
    public static final TableModel.Column<Double> doubleSpareField4 = TableModel.Column.doubleColumn("fSpareField4");
    public static final TableModel.Column<Double> doubleSpareField5 = TableModel.Column.doubleColumn("fSpareField5");

    /**
     * Read-only list of all forty column descriptors in declaration order, built once in the
     * static block; ProductRecord passes it with the table name to its DbRecord base.
     */
    public static final Collection<TableModel.Column> allColumns;

    static {
        ArrayList<TableModel.Column> cols = new ArrayList<>();

        cols.add(rowId);
        cols.add(shopId);
        cols.add(productName);
        cols.add(productDescription);
        cols.add(productType);
        cols.add(productStatus);
        cols.add(showPrice);
        cols.add(buyPrice);
        cols.add(stockPrice);
        cols.add(salePrice);
        cols.add(barcode);
        cols.add(image);
        cols.add(productUnit);
        cols.add(stockQty);
        cols.add(currency);
        cols.add(userId);
        cols.add(text);
        cols.add(updateFlag);
        cols.add(supplier);
        cols.add(isUpdated);
        cols.add(operationTime);
        cols.add(platform);
        cols.add(productNumber);
        cols.add(discountSalePrice);
        cols.add(foodCategory);
        cols.add(stringSpareField1);
        cols.add(stringSpareField2);
        cols.add(stringSpareField3);
        cols.add(stringSpareField4);
        cols.add(stringSpareField5);
        cols.add(longSpareField1);
        cols.add(longSpareField2);
        cols.add(longSpareField3);
        cols.add(longSpareField4);
        cols.add(longSpareField5);
        cols.add(doubleSpareField1);
        cols.add(doubleSpareField2);
        cols.add(doubleSpareField3);
        cols.add(doubleSpareField4);
        cols.add(doubleSpareField5);

        // The unmodifiable view stops callers from adding or removing columns through the public
        // field, and the backing list is local to this block, so nothing else holds a reference to
        // it.
        allColumns = Collections.unmodifiableCollection(cols);
    }
    private final String typeCode = "600003";

    public ProductModel(Context context) {
        super(context);
    }

    /**
     * Runs the base save only when canSave passes, and otherwise returns false with the error text
     * canSave set. notifyOnSave is called after the save whether or not it succeeded, and its
     * result is discarded.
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
     * Does nothing in this model; saveRecord ignores the returned value.
     */
    @Override
    protected boolean notifyOnSave() {
        return false;
    }

    /**
     * Picks the pre-save duplicate checks by app type. Type 1 refuses a record whose two name
     * columns match an existing row, or, with scale codes enabled, whose non-empty scale code
     * already exists. Type 2 refuses one whose first name column or sProductNumber is already
     * taken. Type 5 and any other value allow the save.
     */
    @Override
    protected boolean canSave() {
        if (AppConfig.getAppType() == 1) {
            String[] names = new String[]{
                    getValue(nameColumns[0]),
                    getValue(nameColumns[1])
            };
            if (existsByNameSet(names)) {
                // The message is set before returning false so the caller can show why the save
                // was refused.
                setErrorMessage(mContext.getString(R.string.pos_product_exit));
                return false;
            }

            String barcode = super.getValue(scaleCodeColumn);
            // A null or empty scale code skips the lookup, so any number of products may be saved
            // without one.
            if (PosSettings.getInstance().isScaleCodeEnabled() && !ActivityTracker.isNullOrEmpty(barcode)) {
                if (existsByScaleCode(barcode)) {
                    setErrorMessage(mContext.getString(R.string.pos_product_exit_scale_code));
                    return false;
                }
            }
            return true;
        } else if (AppConfig.getAppType() == 2) {
            if (existsByName(getValue(nameColumns[0]))) {
                setErrorMessage(mContext.getString(R.string.pos_product_exit));
                return false;
            }
            // No message is set here because existsProductNumber sets its own on a match.
            if (existsProductNumber(getValueByName("sProductNumber"), null)) {
                return false;
            }
            return true;
        } else if (AppConfig.getAppType() == 5) {
            return true;
        }
        return true;
    }

    /**
     * Mirrors canSave for edits, but the lookups pass the row's own id so a record does not clash
     * with itself. For type 1 the name pair is checked only when both values are non-null, and a
     * null id makes both name checks pass.
     */
    @Override
    protected boolean canUpdate() {
        if (AppConfig.getAppType() == 1) {
            String[] names = new String[]{
                    super.getValue(nameColumns[0]),
                    super.getValue(nameColumns[1])
            };
            String id = getValue(super.getIdColumn());
            if (names[0] != null && names[1] != null && existsNamesWithScale(names, id)) {
                setErrorMessage(mContext.getString(R.string.pos_product_exit));
                return false;
            }

            if (PosSettings.getInstance().isScaleCodeEnabled()) {
                String barcode = super.getValue(scaleCodeColumn);
                // The lookup runs before the emptiness test, so an empty code still queries but a
                // match counts only for a non-empty code; a null code returns false without a
                // query.
                if (existsScaleCodeExcluding(barcode, id) && !ActivityTracker.isNullOrEmpty(barcode)) {
                    setErrorMessage(mContext.getString(R.string.pos_product_exit_scale_code));
                    return false;
                }
            }
            return true;
        } else if (AppConfig.getAppType() == 2) {
            String name = super.getValue(nameColumns[0]);
            String id = getValue(super.getIdColumn());
            if (existsNameExcluding(name, id)) {
                setErrorMessage(mContext.getString(R.string.pos_product_exit));
                return false;
            }
            // With a null id no row is excluded from the number check; as in canSave,
            // existsProductNumber supplies the message.
            if (existsProductNumber(getValueByName("sProductNumber"), id)) {
                return false;
            }
            return true;
        } else if (AppConfig.getAppType() == 5) {
            return true;
        }
        return true;
    }

    /**
     * True when the query narrowed by whereName finds at least one row; a null name counts as no
     * match without querying.
     */
    private boolean existsByName(String name) {
        if (name == null) return false;

        whereName(name);

        Cursor cursor = query();
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * 判断数据库中是否存在该电子秤商家代码
     */
    protected boolean existsByScaleCode(String barcode) {
        // A null code short-circuits to false; otherwise a first row means the code is taken, and
        // the cursor is closed before returning.
        if (barcode == null) return false;

        whereScaleCode(barcode);

        Cursor cursor = query();
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * 判断数据库中是否存在该电子秤商家代码，当更新时排除当前id
     */
    public boolean existsScaleCodeExcluding(String barcode, String id) {
        // Only a null barcode short-circuits; a null id is still handed to
        // whereScaleCodeExcludingId.
        if (barcode == null) return false;

        whereScaleCodeExcludingId(barcode, id);

        Cursor cursor = query();
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * Both arguments must be non-null, or the method reports no clash without running a query.
     */
    private boolean existsNameExcluding(String name, String id) {
        if (name == null) return false;
        if (id == null) return false;

        //名字唯一，排除当前的
        whereNameExcludingId(name, id);

        Cursor cursor = query();
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * Only a null array short-circuits. canSave always passes a two-element array, whose entries
     * may be null and go to whereNames as they are.
     */
    private boolean existsByNameSet(String[] names) {
        if (names == null) return false;

        whereNames(names);

        Cursor cursor = query();
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * Returns false without querying for a null or empty array or a null id; otherwise looks for
     * another row, not this id, matching the names through whereNamesExcludingId.
     */
    private boolean existsNamesWithScale(String[] names, String id) {
        if (names == null || names.length == 0) return false;
        if (id == null) return false;

        whereNamesExcludingId(names, id);

        Cursor cursor = query();
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    /**
     * Starts true and is set to false by existsProductNumber when it finds a duplicate number;
     * nothing in this class sets it back to true.
     */
    public boolean codeUnique=true;
    private boolean existsProductNumber(String sProductNumber, String id) {
        // A null or empty number never clashes, so products without a number skip the check.
        if (sProductNumber == null || sProductNumber.length() == 0) return false;

        //编号唯一，排除当前的
        String where = " nShopID=" + getShopID() + " and sProductNumber=? and (nProductStatus=600001 or nProductStatus=600002 )";
        // Only rows of this shop with status 600001 or 600002 count, and the number itself is
        // bound as a parameter. For id "12" the clause gains " and _id!=12", so an update ignores
        // the row being edited, while a null id compares against all rows.
        if (id != null) {
            where += " and _id!=" + id;
        }

        String[] wherePar = new String[]{sProductNumber};
        super.setSelection(where, wherePar);

        Cursor cursor = query();
        boolean exists = cursor.moveToFirst();
        cursor.close();
        // On a match the message and codeUnique are set here, which is why both callers return
        // false without a message of their own.
        if (exists) {
            setErrorMessage(mContext.getString(R.string.pos_product_exit_code));
            codeUnique=false;
        }

        return exists;
    }

    /**
     * 用商品的唯一id查询一条商品数据
     */
    public Cursor getProductCursorById(long id) {
        // Passes false as selectById's second argument; the open cursor is the caller's to close.
        selectById(id, false);
        return super.query();
    }

    public Cursor queryByTypes(String categoryIds) {
        // categoryIds is inserted as written into the IN list. For example "3,5" gives
        // "nProductType in ( 3,5 )", and only nShopID is bound. Rows are limited to status 600001
        // or 600002, and the open cursor goes to the caller.
        String where = " nShopID=? and nProductType in ( " + categoryIds + " ) and ( nProductStatus=600001 or nProductStatus=600002 )";
        String[] selectionArgs = new String[]{
                getShopID()
        };
        setSelection(where, selectionArgs);

        return super.query();
    }

    /**
     * Reads only the first matching row of this shop. An empty string comes back when no row
     * matches or any exception occurs, while a NULL column value yields null from getString.
     */
    public String getSpareField1ById(long nProductID) {
        String returnValue = "";
        try {
            String where = " nShopID=?  and _id=? ";
            String[] selectionArgs = new String[]{
                    getShopID(), String.valueOf(nProductID)
            };
            setSelection(where, selectionArgs);
            Cursor cursor = super.query();
            // On a fresh cursor moveToNext lands on the first row, so this reads one row at most.
            if (cursor.moveToNext()) {
                returnValue = cursor.getString(cursor.getColumnIndex("sSpareField1"));
            }
            if (null != cursor) {
                cursor.close();
            }
        } catch (Exception e) {
        }
        return returnValue;
    }

    /**
     * 按ids串和nFoodCategory过滤查询商品
     *
     * @param productIds   ids串,可以为null
     * @param computerFlag true时只查nFoodCategory=0,false时查nFoodCategory为0或2
     */
    protected Cursor queryByIdsAndCategory(String productIds, boolean computerFlag) {
        // For productIds "1,2" and computerFlag false the clause reads (nProductStatus=600001 or
        // nProductStatus=600002) and _id in (1,2) and (nFoodCategory=0 or nFoodCategory=2) and
        // nShopID= followed by the shop id. A null productIds drops the id filter, returning all
        // matching products of the shop. Values are inlined with no bound arguments.
        StringBuilder sb = new StringBuilder();
        sb.append("(nProductStatus=600001 or nProductStatus=600002)");
        if (null != productIds) {
            sb.append(" and _id in (" + productIds + ")");
        }
        if (computerFlag) {
            sb.append(" and nFoodCategory=0 ");
        } else {
            sb.append(" and (nFoodCategory=0 or nFoodCategory=2)");
        }
        sb.append(" and nShopID=" + getShopID());

        setWhere(sb.toString());
        return super.query();
    }

    public ArrayList<ProductRecord> queryProductRecords(String productID) {
        // Binds both productID and the shop id, then copies each row into a new ProductRecord
        // through TableModel.fillRecord. The list is empty when nothing matches, and the cursor is
        // closed before returning.
        String where = "_id = ? and nShopID = ?";
        String[] selectionArgs = new String[]{productID,
                getShopID()};

        setSelection(where, selectionArgs);

        Cursor cursor = query();
        // A null cursor becomes a NullPointerException with the message "wrong sql" instead of
        // failing inside the loop.
        if (cursor == null) {
            throw new NullPointerException("wrong sql");
        }

        ArrayList<ProductRecord> records = new ArrayList<>();
        while (cursor.moveToNext()) {
            ProductRecord record = new ProductRecord();
            TableModel.fillRecord(cursor, record);
            records.add(record);
        }
        cursor.close();

        return records;
    }

    /**
     * 检查是否有处于上架状态的菜品
     */
    public boolean hasActiveFoodProducts() {
        boolean result = false;
        // Selecting count(*) yields one row whose first column is the count, so moveToFirst and
        // getInt(0) read it directly: a count of 3 gives true, a count of 0 gives false.
        setColumns("count(*)");
        setWhere("nFoodCategory=1 and nProductStatus=600001 and nShopID=" + getShopID());
        Cursor cursor = super.query();
        cursor.moveToFirst();
        result = cursor.getInt(0) > 0;
        cursor.close();

        return result;
    }

    /**
     * 检查是否有原料库存不足的菜品
     */
    public boolean hasLowStockFoodProducts() {
        boolean result = false;
        setColumns("count(*)");
        // The test compares two columns of the same row: a dish with nStockQty 2 and fSpareField1
        // 5 is counted, one with 6 and 5 is not.
        setWhere("nFoodCategory=1 and nProductStatus=600001 and nStockQty<=fSpareField1 and nShopID=" + getShopID());
        Cursor cursor = super.query();
        cursor.moveToFirst();
        result = cursor.getInt(0) > 0;
        cursor.close();
        return result;
    }

    /**
     * Reports product rows as sync-enabled to the base model.
     */
    @Override
    protected boolean isSyncEnabled() {
        return true;
    }

    /**
     * Record type bound to table T_PRODUCT and the full column list; queryProductRecords fills one
     * per result row.
     */
    public static class ProductRecord extends TableModel.DbRecord {
        public ProductRecord() {
            super("T_PRODUCT", ProductModel.allColumns);
        }
    }
}

package com.ixsalia.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ixsalia.dbfile.LocalDatabaseHelper;

import org.json.JSONObject;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One table of the local database: the values of the record being written, the selection of the
 * next query, and the shop's transaction. Also known to callers as BaseModel2.
 */
public class TableModel extends LocalDatabaseHelper {
    protected final Context mContext;
    private String table;
    private String idColumn = "_id";
    /** What a model tells of its table (e.g. IXSALIA_FIELD_NAMES, its column names joined by ","). */
    protected JSONObject tableInfo = new JSONObject();
    private final Map<String, String> values = new LinkedHashMap<>();
    private String[] columns;
    private String selection;
    private String[] selectionArgs;
    private String updateSelection;
    private String[] updateArgs;
    private String errorMessage = "";

    public TableModel(Context context, String table) {
        super(context);
        this.mContext = context;
        this.table = table;
    }

    /** A model that reads no table of its own (the reports). */
    public TableModel(Context context) {
        this(context, null);
    }

    public String getTableName() {
        return table;
    }

    public void setTableName(String table) {
        this.table = table;
    }

    public void setIdColumn(String column) {
        idColumn = column;
    }

    public String getIdColumn() {
        return idColumn;
    }

    public String getShopID() {
        return String.valueOf(shopId);
    }

    public void setValue(String column, String value) {
        values.put(column, value);
    }

    public String getValue(String column) {
        return values.get(column);
    }

    public String getValue(Column<?> column) {
        return values.get(column.getName());
    }

    public String getValueByName(String column) {
        return values.get(column);
    }

    public void clearValues() {
        values.clear();
    }

    public void selectColumn(String... names) {
        columns = names;
    }

    public void setColumns(String... names) {
        columns = names;
    }

    /** The next query reads every column of the table (not only those chosen by selectColumn). */
    public void setSelectAll(boolean all) {
        if (all) {
            columns = null;
        }
    }

    public void setWhere(String where, String[] args) {
        where(where, args);
    }

    public void where(String where, String[] args) {
        selection = where;
        selectionArgs = args;
    }

    public void setSelection(String where, String[] args) {
        where(where, args);
    }

    public void setWhere(String where) {
        where(where, null);
    }

    public void updateWhere(String where, String[] args) {
        updateSelection = where;
        updateArgs = args;
    }

    /** Runs the selection set last, then forgets it; the caller closes the cursor. */
    public Cursor query() {
        Cursor cursor = db.query(table, columns, selection, selectionArgs, null, null, null);
        columns = null;
        selection = null;
        selectionArgs = null;
        return cursor;
    }

    private ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        for (Map.Entry<String, String> e : values.entrySet()) {
            cv.put(e.getKey(), e.getValue());
        }
        if (isSyncEnabled()) {
            cv.put("nOperationTime", System.currentTimeMillis());
            cv.put("nIsUpdated", 0);
        }
        return cv;
    }

    /** Inserts the values set so far; the new row id is kept as the "_id" value. */
    public boolean save() {
        long id = db.insert(table, null, toContentValues());
        if (id == -1) {
            return false;
        }
        if (values.get("_id") == null) {
            values.put("_id", String.valueOf(id));
        }
        return true;
    }

    public boolean saveRecord() {
        return save();
    }

    /** Writes the values set so far into the rows chosen by updateWhere. */
    public boolean update() {
        int n = db.update(table, toContentValues(), updateSelection, updateArgs);
        values.clear();
        return n > 0;
    }

    protected boolean canSave() {
        return true;
    }

    protected boolean canUpdate() {
        return true;
    }

    // What the sync with the server may do with the table's rows.
    protected boolean canInsert() {
        return true;
    }

    protected boolean canDelete() {
        return true;
    }

    protected boolean canQuery() {
        return true;
    }

    protected boolean canSync() {
        return true;
    }

    protected boolean notifyOnSave() {
        return false;
    }

    protected boolean notifyOnUpdate() {
        return false;
    }

    protected boolean allowUpdate() {
        return true;
    }

    protected boolean isSyncEnabled() {
        return false;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    // Hooks of the report screens built on this class; a plain table has none of them.
    protected void initViews() {
    }

    protected boolean hasDateFilter() {
        return false;
    }

    protected boolean hasShopFilter() {
        return false;
    }

    protected boolean hasSearchBar() {
        return false;
    }

    protected boolean hasPaging() {
        return false;
    }

    protected boolean hasTotalRow() {
        return false;
    }

    /** A named column of a table, with the Java type its values are read as. */
    public static class Column<T> {
        private final String name;
        private final Class<T> type;

        private Column(String name, Class<T> type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public static Column<Long> longColumn(String name) {
            return new Column<>(name, Long.class);
        }

        public static Column<String> stringColumn(String name) {
            return new Column<>(name, String.class);
        }

        public static Column<Double> doubleColumn(String name) {
            return new Column<>(name, Double.class);
        }

        public static Column<Integer> intColumn(String name) {
            return new Column<>(name, Integer.class);
        }

        public static Column<Long> ofLong(String name) {
            return longColumn(name);
        }

        public static Column<String> ofString(String name) {
            return stringColumn(name);
        }

        public static Column<Double> ofDouble(String name) {
            return doubleColumn(name);
        }

        /** The value of this column in the cursor's current row (null for NULL). */
        T read(Cursor cursor) {
            int index = cursor.getColumnIndexOrThrow(name);
            if (cursor.isNull(index)) {
                return null;
            }
            if (type == Long.class) {
                return type.cast(cursor.getLong(index));
            } else if (type == Integer.class) {
                return type.cast(cursor.getInt(index));
            } else if (type == Double.class) {
                return type.cast(cursor.getDouble(index));
            }
            return type.cast(cursor.getString(index));
        }
    }

    /** The value of one column in a record. */
    public static class Field<T> {
        private T value;

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }
    }

    /** One row of a table: a field for each of the given columns. */
    public static class DbRecord {
        private final String table;
        private final Map<Column, Field> fields = new LinkedHashMap<>();

        public DbRecord(String table, Collection<Column> columns) {
            this.table = table;
            for (Column column : columns) {
                fields.put(column, new Field());
            }
        }

        public String getTableName() {
            return table;
        }

        public Collection<Column> getColumns() {
            return fields.keySet();
        }

        @SuppressWarnings("unchecked")
        public <T> Field<T> getField(Column<T> column) {
            return fields.get(column);
        }
    }

    /** The record class under its other name. */
    public static class Record extends DbRecord {
        public Record(String table, Collection<Column> columns) {
            super(table, columns);
        }
    }

    /** Reads the cursor's current row into the record's fields. */
    @SuppressWarnings("unchecked")
    public static void fillRecord(Cursor cursor, DbRecord record) {
        for (Column column : record.getColumns()) {
            record.getField(column).setValue(column.read(cursor));
        }
    }

    public static void bind(Cursor cursor, DbRecord record) {
        fillRecord(cursor, record);
    }
}

/*
 * Holds everything writeWorkbook needs for one sheet: the title, the sheet name, key/value rows,
 * the data rows as maps from column key to cell text, an optional first column key, and the
 * ordered and numeric column keys. It is filled once through the constructor and only read
 * afterwards.
 */
package com.ixsalia.export2;

import java.util.ArrayList;
import java.util.HashMap;

public class ExportSheet {
    private String title;
    private String subtitle;
	private ArrayList<Row> leftRows;
	private ArrayList<Row> rightRows;
    private ArrayList<HashMap<String, String>> rows;
	private String firstColumnKey;
    private String[] columnKeys;
    private String[] numericColumnKeys;

    public ExportSheet(String title, String subtitle,
                       ArrayList<Row> leftRows,
                       ArrayList<Row> rightRows,
                       ArrayList<HashMap<String, String>> rows, String firstColumnKey, String[] columnKeys, String[] numericColumnKeys) {
        this.title = title;
        this.subtitle = subtitle;
		this.leftRows = leftRows;
		this.rightRows = rightRows;
        this.rows = rows;
		this.firstColumnKey = firstColumnKey;
        this.columnKeys = columnKeys;
        this.numericColumnKeys = numericColumnKeys;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

	public ArrayList<Row> getLeftRows() {
		// Returns a new empty list when the field is null, so the writer can loop over it without
		// a null check. getRows does not do this.
		return leftRows == null ? new ArrayList<Row>() : leftRows;
	}

	public ArrayList<Row> getRightRows() {
		return rightRows == null ? new ArrayList<Row>() : rightRows;
	}

	public ArrayList<HashMap<String, String>> getRows() {
        return rows;
    }

	public String getFirstColumnKey() {
		return firstColumnKey;
	}

	public String[] getColumnKeys() {
        return columnKeys;
    }

    public String[] getNumericColumnKeys() {
        return numericColumnKeys;
    }

	public static class Row {
		/**
		 * The key is written in column 2 and the value in the merged cells from column 3 to the
		 * last column.
		 */
		public String key;
		public String value;
	}
}

/*
 * Exports a product list to an Excel file. saveExport turns raw product maps into rows keyed by
 * localized column names, adding the brand name and stock from a matching typeID entry in the
 * extra list. exportExcel then prepares the file path, defines the column order and which columns
 * are numeric, and writes a single sheet through BaseExcelExport. It returns an error message when
 * the export fails.
 */
package com.ixsalia.export2;

import android.content.Context;
import android.util.Log;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.entity.PayTypeEntity;
import com.ixsalia.export.ExportSource;
import com.ixsalia.infrastructure.R;
import com.ixsalia.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品导出
 */
public class ProductExport  extends BaseExcelExport implements ExportSource{

	/**
	 * These localized strings act both as the row map keys and as the header texts of the sheet.
	 */
	public final static String nameColumn = RootApplication.getInstance().getString(R.string.pos_pruduct_name_transaction_export_source);
	public final static String barcodeColumn = RootApplication.getInstance().getString(R.string.pos_pruduct_barcode_transaction_export_source);
	public final static String brandColumn = RootApplication.getInstance().getString(R.string.pos_pruduct_brand_transaction_export_source);
	public final static String stockColumn = RootApplication.getInstance().getString(R.string.pos_pruduct_stock_transaction_export_source);
	public final static String stockPriceColumn = RootApplication.getInstance().getString(R.string.pos_pruduct_stockPrice_transaction_export_source);
	public final static String sellPriceColumn = RootApplication.getInstance().getString(R.string.pos_pruduct_sellPrice_transaction_export_source);
	public final static String vipPriceColumn = RootApplication.getInstance().getString(R.string.pos_pruduct_vipPrice_transaction_export_source);
	public final static String scaleCodeColumn = RootApplication.getInstance().getString(R.string.pos_pruduct_ScaleCode_transaction_export_source);

	String filePath = "";

	public ProductExport(Context context) {
		super(context);
	}

	@Override
	public void saveExport(ArrayList<HashMap<String, String>> content, ArrayList<HashMap<String, String>> extra) {
		long started = System.currentTimeMillis();
		// A null or empty content list produces no file.
		if (content != null && content.size() > 0) {
			int size = content.size();
			ArrayList<HashMap<String, String>> list = new ArrayList<>();
			String brandName = "";
			String isQty = "";
			String name;
			for (HashMap<String, String>hash : content) {
				HashMap<String, String> temp = new HashMap<>();
				name = hash.get("name");
				String scanCode = hash.get("sProductNumber");
				String typeid = hash.get("typeID");
				String llStock = hash.get("qty");
				String memberPrice = hash.get("memberPrice");
				String product_Price = hash.get("price");
				String fStockPrice = hash.get("fStockPrice");
				String scaleCode = hash.get("scaleCode");
				// The loop does not stop at the first match, so if several extra entries share the
				// id, the last one supplies the brand name and the stock flag.
				if (extra != null && extra.size()>0 && !StringUtils.isNull(typeid)) {
					for (HashMap<String, String>  i : extra) {
						if (typeid.equals(i.get("id"))) {
							brandName = i.get("name");
							isQty = i.get("isQty");
						}
					}
				}
				temp.put(nameColumn, name);
				temp.put(barcodeColumn, scanCode);
				temp.put(brandColumn, brandName);
				// Stock is shown only when the matched type's isQty value is "1"; otherwise the
				// cell is left empty.
				temp.put(stockColumn, "1".equals(isQty) ? llStock : "");
				temp.put(sellPriceColumn, product_Price);
				temp.put(vipPriceColumn, memberPrice);
				temp.put(stockPriceColumn, fStockPrice);
				temp.put(scaleCodeColumn, scaleCode);
				list.add(temp);
				// Both values are reset after each product, so a product with no matching type
				// never inherits the previous product's brand.
				brandName = "";
				isQty = "";
			}
			long report = System.currentTimeMillis();
			Log.d("genExcelFile", "转载数据耗时 ："+ (report-started)+" ms");

			// The start and end of the data conversion serve as the two timestamps in the file
			// name.
			exportExcel(list, started, report, 0 , null, null, "", "");
		}
	}

	@Override
	public String getSubject() {
		return RootApplication.getInstance().getString(R.string.pos_pruduct_export_title);
	}
	/**
	 * 导出到Excel
	 *
	 * @param startTime
	 *            显示的开始时间
	 * @param endTime
	 *            显示的结束时间
	 * @return 出错时返回错误信息
	 */
	public String exportExcel(ArrayList<HashMap<String, String>> content, long startTime, long endTime,
							  long shopIDForZero, long[] branches, PayTypeEntity type, String productName, String sortField) {
		try {
			prepareFile(startTime, endTime, mContext.getString(R.string.pos_pruduct_export_title));
			// Kept in a field so the path can be read after the export finishes.
			filePath = getFilePath();
			// 准备excel数据
			ArrayList<String> key = new ArrayList<>();
			ArrayList<String> numberV = new ArrayList<>();
			key.add(nameColumn);
			key.add(barcodeColumn);
			key.add(brandColumn);
			key.add(stockColumn);
			key.add(stockPriceColumn);
			key.add(sellPriceColumn);
			key.add(vipPriceColumn);
			key.add(scaleCodeColumn);
			// Only the stock price and sell price columns are written as number cells; stock and
			// the member price stay text.
			numberV.add(stockPriceColumn);
			numberV.add(sellPriceColumn);
			String[] columnKeys = new String[key.size()];
			key.toArray(columnKeys);
			String[] numericColumnKeys = new String[numberV.size()];
			numberV.toArray(numericColumnKeys);
			// With no first column key there is no group column, so data starts at column 2. The
			// sheet name is the same as the title.
			ExportSheet sheet = new ExportSheet(
					mContext.getString(R.string.pos_pruduct_export_title),
					mContext.getString(R.string.pos_pruduct_export_title),
					null, null, content, null,columnKeys,
					numericColumnKeys);
			return writeExcel(sheet);
		} catch (Exception e) {
			e.printStackTrace();
			// On success this returns writeExcel's result, which is null. On any exception it
			// returns the exception's message, which can itself be null.
			return e.getMessage();
		}
	}
}

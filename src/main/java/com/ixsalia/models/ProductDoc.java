/*
 * Maps the T_PRODUCTDOC table of product transaction rows. Typed Column constants feed an ordered
 * read-only columns set, which ProductDocRecord hands to its base, and saves go through
 * TransactionModel with a duplicate check that always passes. Two finders return rows whose
 * nIsUpdated is 0, filtered by product or by order number within the current shop, and bind each
 * cursor row into a ProductDocRecord. getTopProducts instead runs raw SQL joined with t_product,
 * sums signed quantities per product, and returns each product as a map of strings.
 */
package com.ixsalia.models;

import android.content.Context;
import android.database.Cursor;

import com.ixsalia.models.TableModel.Column;
import com.ixsalia.util.ActivityTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 产品流水
 * 
 */
public class ProductDoc extends TransactionModel {
	

	//***********************Static Data String***************************
	public static final Column<String> platform = Column.stringColumn("sPlatform");
	public static final Column<String> spareText1 = Column.stringColumn("sSpareField1");
	public static final Column<String> spareText2 = Column.stringColumn("sSpareField2");
	public static final Column<String> spareText3 = Column.stringColumn("sSpareField3");
	public static final Column<String> spareText4 = Column.stringColumn("sSpareField4");
	public static final Column<String> spareText5 = Column.stringColumn("sSpareField5");
	//***********************Static Data Number***************************
	public static final Column<Long> isUpdated = Column.longColumn("nIsUpdated");
	public static final Column<Long> operationTime = Column.longColumn("nOperationTime");
	public static final Column<Long> spareNumber1 = Column.longColumn("nSpareField1");
	public static final Column<Long> spareNumber2 = Column.longColumn("nSpareField2");
	public static final Column<Long> spareNumber3 = Column.longColumn("nSpareField3");
	public static final Column<Long> spareNumber4 = Column.longColumn("nSpareField4");
	public static final Column<Long> spareNumber5 = Column.longColumn("nSpareField5");
	//***********************Static Data Decimal***************************
	public static final Column<Double> spareDecimal1 = Column.doubleColumn("fSpareField1");
	public static final Column<Double> spareDecimal2 = Column.doubleColumn("fSpareField2");
	public static final Column<Double> spareDecimal3 = Column.doubleColumn("fSpareField3");
	public static final Column<Double> spareDecimal4 = Column.doubleColumn("fSpareField4");
	public static final Column<Double> spareDecimal5 = Column.doubleColumn("fSpareField5");
	//***********************shop***************************
	public static final Column<String> bPartnerContact = Column.stringColumn("sBPartnerContact");
	public static final Column<String> bPartnerMobile = Column.stringColumn("sBPartnerMobile");
	public static final Column<Long> warehouseId = Column.longColumn("nWarehouseID");
	public static final Column<String> orderNo = Column.stringColumn("sOrderNo");
	public static final Column<String> itemNo = Column.stringColumn("sItemNo");
	public static final Column<Double> discount = Column.doubleColumn("fDiscount");
	public static final Column<String> refNo = Column.stringColumn("sRefNo");
	public static final Column<String> headerText = Column.stringColumn("sHeaderText");
	public static final Column<Double> stockPrice = Column.doubleColumn("fStockPrice");
	public static final Column<String> itemText = Column.stringColumn("sItemText");
	public static final Column<Double> fee = Column.doubleColumn("fFee");	
	public static final Column<Long> physicalInventoryId = Column.longColumn("nPhysicalInventoryID");
	public static final Column<Long> userId = Column.longColumn("nUserID");
	public static final Column<String> text = Column.stringColumn("sText");
	
	
	//***********************Static Data***************************
	//值----长整型
	public static final Column<Long> id = Column.longColumn("_id");
	public static final Column<Long> shopId = Column.longColumn("nShopID");
	public static final Column<Long> productTransacType = Column.longColumn("nProductTransacType");
	/**
	 * The column name is spelled nStcokDirection, as stored; the raw SQL in getTopProducts uses
	 * the same spelling, so both must change together.
	 */
	public static final Column<Long> stockDirection = Column.longColumn("nStcokDirection");
	public static final Column<Long> bPartnerId = Column.longColumn("nBPartnerID");
	public static final Column<Long> productId = Column.longColumn("nProductID");
	
	public static final Column<Long> dateTime = Column.longColumn("nDateTime");
	public static final Column<Long> deletionFlag = Column.longColumn("nDeletionFlag");
	public static final Column<Long> updateFlag = Column.longColumn("nUpdateFlag");
	
	
	//****************商品记录***********************
	/**
	 * 产品名
	 */
	public static final Column<String> productName = Column.stringColumn("sProductName");
	/**
	 * 数量
	 */
	public static final Column<Double> productQty = Column.doubleColumn("nProductQty");
	/**
	 * 库存数量
	 */
	public static final Column<Double> stockQty = Column.doubleColumn("nStockQty");
	
	/**
	 * 单位
	 */
	public static final Column<Long> productUnit = Column.longColumn("nProductUnit");
	/**
	 * 单价
	 */
	public static final Column<Double> price = Column.doubleColumn("fPrice");
	/**
	 * 金额
	 */
	public static final Column<Double> amount = Column.doubleColumn("fAmount");
	/**
	 * 库存金额
	 */
	public static final Column<Double> stockAmount = Column.doubleColumn("fStockAmount");
	/**
	 * 已收金额
	 */
	public static final Column<Double> received = Column.doubleColumn("fReceived");
	
	/**
	 * 表中所有字段的集合
	 */
	public static final Collection<Column> columns;
	static {
		// Every Column is declared above this block, so none is still null when added. The list
		// order is the column order given to ProductDocRecord.
		List<Column> temp = new ArrayList<Column>();
		temp.add(id);
		temp.add(shopId);
		temp.add(productTransacType);
		temp.add(stockDirection);
		temp.add(bPartnerId);
		temp.add(productId);
		temp.add(productName);
		temp.add(productQty);
		temp.add(stockQty);
		temp.add(productUnit);
		temp.add(price);
		temp.add(amount);
		temp.add(stockAmount);
		temp.add(received);
		temp.add(physicalInventoryId);
		temp.add(userId);
		temp.add(text);
		temp.add(dateTime);
		temp.add(deletionFlag);
		temp.add(updateFlag);
		temp.add(bPartnerContact);
		temp.add(bPartnerMobile);
		temp.add(warehouseId);
		temp.add(orderNo);
		temp.add(itemNo);
		temp.add(discount);
		temp.add(refNo);
		temp.add(headerText);
		temp.add(stockPrice);
		temp.add(itemText);
		temp.add(fee);
		temp.add(isUpdated);
		temp.add(operationTime);
		temp.add(platform);
		temp.add(spareText1);
		temp.add(spareText2);
		temp.add(spareText3);
		temp.add(spareText4);
		temp.add(spareText5);
		
		temp.add(spareNumber1);
		temp.add(spareNumber2);
		temp.add(spareNumber3);
		temp.add(spareNumber4);
		temp.add(spareNumber5);
		
		temp.add(spareDecimal1);
		temp.add(spareDecimal2);
		temp.add(spareDecimal3);
		temp.add(spareDecimal4);
		temp.add(spareDecimal5);
		
		columns = Collections.unmodifiableCollection(temp);
	}
	//******************************************************
	private StockModel stockHelper;
	private ProductModel priceHelper;
	/**
	 * The constructor also builds a StockModel and a ProductModel on the same context and keeps
	 * them in stockHelper and priceHelper.
	 */
	public ProductDoc(Context context) {
		super(context);
		stockHelper = new StockModel(context);
		priceHelper = new ProductModel(context);
	}
	
	//************************工具方法**************************
	String remark = null;
	/**
	 * @return 是否成功保存
	 */
	public boolean saveWithoutChecks(){
		// Goes straight to the base save, skipping both checkDuplicates and the onSaved call that
		// save() wraps around it.
		return super.save();
	}
	
	@Override
	public boolean save() {
		// checkDuplicates here always returns true, so super.save() always runs. onSaved follows
		// it whatever the save returned, and its own false return is ignored.
		boolean result = checkDuplicates();
		if (result) {
			result = super.save();
			onSaved();
		}
		return result;
	}
	
	@Override
	protected boolean checkDuplicates() {
		return true;
	}
	
	@Override
	protected boolean onSaved() {
		return false;
	}
	/**
	 * allowUpdate and allowDelete both answer false for every record of this model.
	 */
	@Override
	protected boolean allowUpdate() {
		return false;
	}
	@Override
	protected boolean allowDelete() {
		return false;
	}
	
	/**
	 * close is overridden with an empty body, so calling close() on a ProductDoc does no work of
	 * its own.
	 */
	@Override
	public void close() {
	}
	@Override
	protected boolean onDeleted() {
		return false;
	}
	
	/**
	 * enableFilter(true) is set before where(...) on every call. The condition keeps this
	 * product's rows in the current shop whose nIsUpdated is exactly 0, so rows with a null
	 * nIsUpdated are not returned, since null = 0 is not true in SQL. A null cursor becomes a
	 * NullPointerException; when nothing matches, the list is empty.
	 */
	public ArrayList<ProductDocRecord> findUnsyncedByProduct(String productID) {
		enableFilter(true);
		where("nProductID = ? and nShopID = ? and nIsUpdated=0",
				new String[]{productID, getShopID()});
		
		Cursor cursor = query();
		if (cursor == null) {
			throw new NullPointerException("wrong sql");
		}
		ArrayList<ProductDocRecord> result = new ArrayList<ProductDocRecord>();
		while (cursor.moveToNext()) {
			ProductDocRecord record = new ProductDocRecord();
			TableModel.bind(cursor, record);
			result.add(record);
		}
		cursor.close();
		return result;
	}
	
	/**
	 * Same shape as findUnsyncedByProduct but keyed on sOrderNo, so every row of one order in the
	 * shop with nIsUpdated 0 comes back.
	 */
	public ArrayList<ProductDocRecord> findUnsyncedByOrder(String orderNo) {
		enableFilter(true);
		where("sOrderNo = ? and nShopID = ? and nIsUpdated=0",
				new String[]{orderNo, getShopID()});
		
		Cursor cursor = query();
		if (cursor == null) {
			throw new NullPointerException("wrong sql");
		}
		ArrayList<ProductDocRecord> result = new ArrayList<ProductDocRecord>();
		while (cursor.moveToNext()) {
			ProductDocRecord record = new ProductDocRecord();
			TableModel.bind(cursor, record);
			result.add(record);
		}
		cursor.close();
		return result;
	}

	/**
	 * Ranks products of the current shop by net quantity and returns one string map per product.
	 * Range 0 gives the top 10 rows. Range 1 reads the top 100 but keeps only the first seller of
	 * each product type, at most 10. Any other range applies neither LIMIT nor type filtering.
	 */
	public ArrayList<HashMap<String, String>> getTopProducts(int range) {
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
		// The (long) cast makes the whole product long: 1000*60*60*24*30 = 2,592,000,000 ms, which
		// is above the int maximum of 2,147,483,647.
		long monthAgo = System.currentTimeMillis()-(long)1000*60*60*24*30 ;
		// The CASE adds nProductQty when nStcokDirection is 300002 and subtracts it otherwise;
		// e.g. rows of 5 (300002) and 2 (any other direction) sum to 3. The window compares
		// t_productdoc._id with monthAgo, so it spans 30 days only when _id holds a millisecond
		// time. Both ? placeholders take getShopID(). The string ends in a space after DESC so the
		// appended LIMIT joins cleanly.
		String sql = "select t_product._id, t_product.sProductName,t_product.fSalePrice,t_product.nProductType,t_product.nStockQty,t_product.nSpareField1,"
				+ " t_product.sSpareField1,t_product.sProductNumber,t_product.fDiscountSalePrice,t_product.sSpareField5,t_product.sProductDescription,t_product.fBuyPrice,t_product.nSpareField3, t_product.fStockPrice"
				+ " ,SUM(case when t_productdoc.nStcokDirection =300002 THEN t_productdoc.nProductQty ELSE -1*t_productdoc.nProductQty END ) AS qty "
				+ " from t_productdoc inner join t_product  on t_productdoc.nProductID=t_product._id  and t_productdoc.nShopID=t_product.nShopID"
				+ " where t_productdoc._id>" + monthAgo +" and t_productdoc.nProductID !=0"
				+ " and  t_productdoc.nShopID = ? and t_productdoc.nSpareField3 in (0,2) and (nDeletionFlag is null or nDeletionFlag!=1)  and t_productdoc.nProductTransacType in (100001,100015)"
				+ " and t_product.nProductStatus=600001 "+
				" and t_product.nFoodCategory in (0, 2)"+
				" and t_product.nSpareField1=0"+
				" and t_product.nShopID = ? group by t_productdoc.nProductID order by qty DESC ";
		if (range == 0) {
			sql += "LIMIT 10";
		} else if (range == 1) {
			sql += "LIMIT 100";
		}
		Cursor cursor = mDatabase.rawQuery(sql, new String[]{getShopID(),getShopID()});
		// These positions follow the select list order and must shift with it. indexQty reads
		// column 4, t_product.nStockQty; the summed qty alias at column 14 only orders the rows.
		// indexProductName2 reads sSpareField5 and indexScaleCode reads nSpareField3.
		final int indexId = 0;
		final int indexProductName = 1;
		final int indexPrice = 2;
		final int indexTypeId = 3;
		final int indexQty = 4;
		final int indexproCode1 = 5;
		final int indexproCode2 = 6;
		final int indexsProductNumber = 7;
		final int indexMemberPrice = 8;
		final int indexProductName2 = 9;
		final int indexDescription=10;
		final int indexBuyPrice=11;
		final int indexScaleCode=12;
		final int indexStockPrice=13;
		//type ids already taken by listed top sellers
		ArrayList<String> topSellerTypeId = new ArrayList<String> ();
		while (cursor.moveToNext()) {
			HashMap<String, String> map = new HashMap<String, String>();
			long id = cursor.getLong(indexId);
			// For range 1 a row is skipped once 10 types are taken or when its nProductType was
			// already seen; e.g. types A, A, B keep the first A and then B. continue keeps the
			// scan going instead of breaking.
			if (range == 1) {
				if (topSellerTypeId.size()>=10 || topSellerTypeId.indexOf(cursor.getString(indexTypeId)) != -1) {
					continue;
				}
				
				topSellerTypeId.add(cursor.getString(indexTypeId));
			}
			map.put("id", id+"");
			map.put("name", cursor.getString(indexProductName));
			map.put("name2", cursor.getString(indexProductName2));
			// Sale and member prices go through ActivityTracker.format with true, and qty with
			// false. Buy price, stock price and the spare fields are stored as raw cursor strings.
			double salePrice = cursor.getDouble(indexPrice);
			map.put("price", ActivityTracker.format(mContext, salePrice,true));
			String typeID = cursor.getString(indexTypeId);
			map.put("typeID", typeID);
			double qty = cursor.getDouble(indexQty);
			map.put("qty",ActivityTracker.format(mContext, qty,false));
			
			map.put("nSpareField1", cursor.getString(indexproCode1));
			map.put("sSpareField1", cursor.getString(indexproCode2));
			map.put("sProductNumber", cursor.getString(indexsProductNumber));
			
			double memberPrice = cursor.getDouble(indexMemberPrice);
			map.put("memberPrice", ActivityTracker.format(mContext, memberPrice,true));	
			
			//描述,进价
			map.put("sProductDescription", cursor.getString(indexDescription));	
			map.put("fBuyPrice", cursor.getString(indexBuyPrice));
		    
			//秤码字段
			map.put("scaleCode", cursor.getString(indexScaleCode));
			//库存价
			map.put("fStockPrice", cursor.getString(indexStockPrice));
			
			result.add(map);
		}
		cursor.close();
		return result;
	}

	

	//*******************获取数据*******************
	/**
	 * 查询记录定义
	 * <br>可通过此类取字段值
	 */
	public static class ProductDocRecord extends TableModel.Record {

		/**
		 * Each record is created for T_PRODUCTDOC with the shared columns set, and both finders
		 * build one per row before binding.
		 */
		public ProductDocRecord() {
			super("T_PRODUCTDOC",columns);
		}
	}
}

/*
 * Partner master-data model over the T_BPARTNER table. It declares each column as a typed Column
 * constant and collects them into an ordered read-only set, which BPartnerRecord passes to its
 * base. save runs checkDuplicates, which probes the table through existsIn, first for the partner
 * number and then for the mobile phone; the base save runs only when neither value is already
 * stored. findById reads the rows for one _id in the current shop and binds each into a
 * BPartnerRecord.
 */
package com.ixsalia.models;

import android.content.Context;
import android.database.Cursor;

import com.ixsalia.infrastructure.R;
import com.ixsalia.models.TableModel.Column;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 交易方主档
 * 
 */
public class BPartner extends MasterDataModel{
	private static final String TAG = "f";
	public BPartner(Context context) {
		super(context);
	}
	//************************工具方法**************************
	/**
	 * @return 是否成功保存
	 */
	@Override
	public boolean save() {
		// The success message is shown only when the duplicate check passes and super.save()
		// returns true. onSaved() runs in every case, including when a duplicate blocks the
		// save.
		boolean result = false;
		// When checkDuplicates returns false it has already shown its own message, so nothing more
		// is shown here and result stays false.
		if (checkDuplicates()) {
			result = super.save();
			if (result) {
				showMessage(mContext.getString(R.string.ud_createMsg2),false);
			}
		}
		onSaved();
		return result;
	}
	
	/**
	 * Returns whether any row matches value, because moveToFirst is true only when the cursor
	 * holds at least one row. A null value counts as absent without querying, so an unset number
	 * or mobile never blocks a save. The cursor is closed before returning, so each probe releases
	 * it.
	 */
	private boolean existsIn(String value) {
		if (value == null) {
			return false;
		}
		
		setKey(value);
		Cursor cursor = query();
		boolean result = cursor.moveToFirst();
		cursor.close();
		return result;
	}
	
	@Override
	protected boolean checkDuplicates() {
		// The two checks run in order and the first hit ends the method, so with a number already
		// stored the mobile is never probed and only the number message appears. Example: a unique
		// number with a mobile already stored gives the mobile message and false. columnName is
		// left holding whichever name was checked last.
		columnName = "sNumber";
		if (existsIn(getColumnValue(columnName))) {
			showMessage(mContext.getString(R.string.pos_number_already_exists),false);
			return false;
		}
		
		columnName = "sContactMobilePhone";
		if (existsIn(getColumnValue(columnName))) {
			showMessage(mContext.getString(R.string.pos_mobile_already_exists),false);
			return false;
		}
		return true;
	}
	
	
	/**
	 * Filters on both _id and the current shop from getShopID(), so an id stored under another
	 * shop yields an empty list. A null cursor is turned into a NullPointerException rather than
	 * an empty result. Each row is bound into a fresh BPartnerRecord by TableModel.bind, and the
	 * cursor is closed after the last row.
	 */
	public ArrayList<BPartner.BPartnerRecord> findById(String bPartnerId) {
		where("_id = ? and nShopID = ?", new String[]{bPartnerId,getShopID()});
		
		Cursor cursor = query();
		if (cursor == null) {
			throw new NullPointerException("wrong sql");
		}
		ArrayList<BPartner.BPartnerRecord> result = new ArrayList<BPartner.BPartnerRecord>();
		while (cursor.moveToNext()) {
			BPartner.BPartnerRecord record = new BPartner.BPartnerRecord();
			TableModel.bind(cursor, record);
			result.add(record);
		}
		cursor.close();
		return result;
	}


	//***********************静态数据***************************
	//值----文本类型
	public static final Column<String> sSpareField1 = Column.stringColumn("sSpareField1");
	public static final Column<String> sSpareField2 = Column.stringColumn("sSpareField2");
	public static final Column<String> sSpareField3 = Column.stringColumn("sSpareField3");
	public static final Column<String> sSpareField4 = Column.stringColumn("sSpareField4");
	public static final Column<String> sSpareField5 = Column.stringColumn("sSpareField5");
	//值----数字类型
	public static final Column<Long> nSpareField1 = Column.longColumn("nSpareField1");
	public static final Column<Long> nSpareField2 = Column.longColumn("nSpareField2");
	public static final Column<Long> nSpareField3 = Column.longColumn("nSpareField3");
	public static final Column<Long> nSpareField4 = Column.longColumn("nSpareField4");
	public static final Column<Long> nSpareField5 = Column.longColumn("nSpareField5");
	public static final Column<Double> fSpareField1 = Column.doubleColumn("fSpareField1");
	public static final Column<Double> fSpareField2 = Column.doubleColumn("fSpareField2");
	public static final Column<Double> fSpareField3 = Column.doubleColumn("fSpareField3");
	public static final Column<Double> fSpareField4 = Column.doubleColumn("fSpareField4");
	public static final Column<Double> fSpareField5 = Column.doubleColumn("fSpareField5");
	
	//值----文本类型
	public static final Column<String> isMember = Column.stringColumn("sIsMember");
	/**
	 * For several constants the field name and the column name differ: isMember is stored as
	 * sIsMember and discount as fDiscount. Code that builds raw SQL must use the string passed to
	 * the factory, not the field name.
	 */
	public static final Column<Double> discount = Column.doubleColumn("fDiscount");
	public static final Column<Double> amount = Column.doubleColumn("fAmount");
	public static final Column<Double> points = Column.doubleColumn("fPoints");
	//值----数字类型
	public static final Column<Long> bPartnerType = Column.longColumn("nBPartnerType");
	public static final Column<String> bPartnerTypeName = Column.stringColumn("sBPartnerTypeName");
	
	//值----文本类型
	public static final Column<String> platform = Column.stringColumn("sPlatform");
	//值----数字类型
	public static final Column<Integer> isUpdated = Column.intColumn("nIsUpdated");
	public static final Column<Long> operationTime = Column.longColumn("nOperationTime");
	
	//值----数字类型
	public static final Column<Long> updateFlag = Column.longColumn("nUpdateFlag");
	public static final Column<Long> deletionFlag = Column.longColumn("nDeletionFlag");
	
	//值----数字类型
	public static final Column<Long> dateTime = Column.longColumn("nDateTime");
	public static final Column<Long> userId = Column.longColumn("nUserID");
	/**
	 * This is the nShopID column that findById matches against getShopID().
	 */
	public static final Column<Long> shopId = Column.longColumn("nShopID");
	
	//值----文本类型
	public static final Column<String> text = Column.stringColumn("sText");
	public static final Column<String> field1 = Column.stringColumn("sField1");
	public static final Column<String> field2 = Column.stringColumn("sField2");
	public static final Column<String> field3 = Column.stringColumn("sField3");
	
	
	//值----文本类型
	public static final Column<String> contactPerson = Column.stringColumn("sContactPerson");
	//值----文本类型
	public static final Column<String> contactMobilePhone = Column.stringColumn("sContactMobilePhone");
	//值----文本类型
	public static final Column<String> contactFax = Column.stringColumn("sContactFAX");
	//值----文本类型
	public static final Column<String> contactFixedPhone = Column.stringColumn("sContactFixedPhone");
	//值----文本类型
	public static final Column<String> contactEmail = Column.stringColumn("sContactEmail");
	//值----文本类型
	public static final Column<String> contactIm = Column.stringColumn("sContactIM");
	
	
	//值----文本类型
	public static final Column<String> address = Column.stringColumn("sAddress");
	//值----文本类型
	public static final Column<String> active = Column.stringColumn("bIsActive");
	//值----文本类型
	public static final Column<String> vendor = Column.stringColumn("bIsVendor");
	//值----文本类型
	public static final Column<String> customer = Column.stringColumn("bIsCustomer");
	
	
	//值----长整型
	public static final Column<Long> id = Column.longColumn("_id");
	/**
	 * checkDuplicates also probes sNumber by its literal name, so renaming this column means
	 * changing that string too.
	 */
	public static final Column<String> number = Column.stringColumn("sNumber");
	//值----文本类型
	public static final Column<String> name = Column.stringColumn("sName");
	public static final Column<String> name2 = Column.stringColumn("sName2");
	
	public final int flagOne = 1;
	public final int flagTwo = 2;
	
	public final int maxRows = 200;
	

	/**
	 * 表中所有字段的集合
	 */
	public static final Collection<Column> columns;
	static {
		// Static fields initialize in source order, so every Column above already exists when this
		// block runs; a column declared below the block would be added as null. The list order
		// fixes the column order handed to BPartnerRecord. The read-only wrapper makes add or
		// remove on columns throw UnsupportedOperationException.
		List<Column> temp = new ArrayList<Column>();
		temp.add(id);
		temp.add(number);
		temp.add(name);
		temp.add(name2);
		temp.add(address);
		temp.add(active);
		temp.add(vendor);
		temp.add(customer);
		temp.add(contactPerson);
		temp.add(contactMobilePhone);
		temp.add(contactFax);
		temp.add(contactFixedPhone);
		temp.add(contactEmail);
		temp.add(contactIm);
		temp.add(text);
		temp.add(field1);
		temp.add(field2);
		temp.add(field3);
		temp.add(BPartner.dateTime);
		temp.add(BPartner.userId);
		temp.add(BPartner.shopId);
		temp.add(BPartner.updateFlag);
		temp.add(BPartner.deletionFlag);
		temp.add(BPartner.isUpdated);
		temp.add(BPartner.operationTime);
		temp.add(BPartner.platform);
		temp.add(BPartner.bPartnerType);
		temp.add(BPartner.bPartnerTypeName);
		temp.add(BPartner.discount);
		temp.add(BPartner.amount);
		temp.add(BPartner.points);
		temp.add(BPartner.isMember);
		
		temp.add(sSpareField1);
		temp.add(sSpareField2);
		temp.add(sSpareField3);
		temp.add(sSpareField4);
		temp.add(sSpareField5);
		
		temp.add(nSpareField1);
		temp.add(nSpareField2);
		temp.add(nSpareField3);
		temp.add(nSpareField4);
		temp.add(nSpareField5);
		
		temp.add(fSpareField1);
		temp.add(fSpareField2);
		temp.add(fSpareField3);
		temp.add(fSpareField4);
		temp.add(fSpareField5);
		columns = Collections.unmodifiableCollection(temp);
	}
	
	
	//*******************获取数据*******************
	/**
	 * 查询记录定义
	 * <br>可通过此类取字段值
	 */
	public static class BPartnerRecord extends TableModel.Record {

		/**
		 * Every record is created for T_BPARTNER with the shared columns set, and findById calls
		 * this constructor once per row before binding.
		 */
		public BPartnerRecord() {
			super("T_BPARTNER",columns);
		}
	}
	
}

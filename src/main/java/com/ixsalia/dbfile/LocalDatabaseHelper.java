/*
 * Gathers per-user settings from the session and from shared preferences, makes sure the database
 * file exists under the app's data directory, and then obtains the shared SQLite connection.
 * Construction goes through initContext. initContext sets the context, which InitContent needs for
 * its preference reads, then picks the file name, creates the database from a bundled SQL script
 * only if the file is missing, and last takes the connection. queryUserId depends on the shopId
 * loaded during construction. close releases the statement and helper if they were set.
 */
package com.ixsalia.dbfile;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixsalia.session.SessionManager;
import com.ixsalia.db.DatabaseHelper;
import com.ixsalia.db.multidatabase.connection.IxsaliaDatabases;
import com.ixsalia.db.multidatabase.log.DatabaseLogger;
import com.ixsalia.infrastructure.R;
import com.ixsalia.util.log.ErrorInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Reads settings, creates the database from the bundled schema if it is absent, then takes the shared connection
 * from IxsaliaDatabases.
 */
public class LocalDatabaseHelper{
	/**
	 * Static, so one value covers every instance; it must be set before construction to choose the
	 * assets script over the raw resource.
	 */
	public static boolean useAssets;
	public SQLiteDatabase db=null;
	protected DatabaseHelper dbManager=null;
	protected String dataRoot="/data/data/com.ixsalia.milestone/";
	protected String dbRoot="ixsalia.db";
	protected String dbFile="/data/data/com.ixsalia.milestone/ixsalia.db";
	protected long rootId=200001;
	protected long manageId=600001;
	protected long cashierId=500000;
	protected double uncheck=-1.0;
	
	protected String dbFileDBName="ixsalia.db";
	protected String dbFileSrcName="ixsalia.sqlite";
	protected String dbFileNameRequiringUpdate="";
	/**
	 * Stays -1 when the "shop_id" preference is missing or empty.
	 */
	public long shopId=-1;
	public long userId=-1;
	/** 小数点尾数 **/
	protected String decimalPointSetting="2";
	public String languageCode="";
	protected String languageString="language";
	
	protected long loginId=0;
	protected String theOPTag="1";
	public String dbFileNameSuffix="";
	protected Context context=null;
	private long loginSaleId=0;
	protected String DeleteTag="0";
	protected String statusFlagA="0";
	
	protected String platformFlag="android";
	private boolean isRrefresh=false;
	private long mLastTime = 0;
	
	public final int modeNone=0x00;//=0
	public final int modeAdd=0x01;//=1
	public final int modeEdit=0x02;//=2
	public final int modeDelete=0x03;//=3
	
	SQLiteStatement statement=null;
	String statementSql=null;
	private String bindValue=null;
	int bindCount=0;
	final String defaultStatus="1";
	private StringBuilder sqlBuilder=null;
	private StringBuilder fieldBuilder=null;
	private StringBuilder valueBuilder=null;
	private StringBuilder conditionBuilder=null;
	private StringBuilder updateBuilder=null;
	private Cursor myCursor=null;
	private String tableName=null;
	public final long userRoleId=150001L;
	final String statusFlagB="0";
	final String versionFlag="1";
	private StringBuilder queryBuilder=null;

	public LocalDatabaseHelper(Context con){
		initContext(con);
	}
	
	protected synchronized void initContext(Context con){
		// The context has to be stored before InitContent, which reads shared preferences through
		// it.
		this.context=con;
		InitContent();
		// 数据库文件位于 /data/data/<包名>/ 下
		String CurrName=con.getApplicationInfo().dataDir+"/";
		String fileName="ixsalia.db";
		// An empty suffix means the default "ixsalia.db"; the chosen name is stored back so later
		// calls reuse it.
		if(!dbFileNameSuffix.equals("")){
			fileName=dbFileNameSuffix;
		}
		dbFileNameSuffix=fileName;
		copyDatabaseFileFromAssetToPhoneLocalFolder(CurrName+fileName);
		// The connection is fetched after the file check, so when creation succeeded the file
		// exists by this point; if creation failed, the connection is still requested.
		db=IxsaliaDatabases.Ixsalia.getIxsaliaDatabaseConnection();
	}
	
	protected void InitContent(){
		// A null or non-numeric session user id throws NumberFormatException, which propagates out
		// of the constructor.
		loginId=Long.parseLong(SessionManager.getInstance().getUserId());
		SharedPreferences preferences = context.getSharedPreferences("settings",0);
		// An empty default means a missing key leaves shopId and userId at -1; a non-numeric
		// stored value throws NumberFormatException.
		String shopIdText = preferences.getString("shop_id", "");
		String userIdText = preferences.getString("user_id", "");
		// The key is the value of languageString ("language"); a missing or empty value falls back
		// to "en".
		this.languageCode = preferences.getString(this.languageString, "");
		if(this.languageCode.equals("")){
			this.languageCode = "en";
		}
		if(!shopIdText.equals("")){
			this.shopId = Long.parseLong(shopIdText);
		}
		if (!userIdText.equals("")){
			this.userId=Long.parseLong(userIdText);
		}
		SharedPreferences preferencesMilestone  = context.getSharedPreferences("com.ixsalia.milestone_preferences",0);
		// The number of decimal places is kept as text, defaulting to "2" when the preference is
		// absent.
		this.decimalPointSetting = preferencesMilestone.getString("cf_DecimalPointSetting", "2");
	}

	/**
	 * 数据库文件不存在时，按assets或raw里的建表语句创建
	 */
	protected void copyDatabaseFileFromAssetToPhoneLocalFolder(String dbFile){
		File file=new File(dbFile);
		// Creates only when the file is absent; an existing database is never overwritten.
		if(!file.exists()){
			FileOutputStream fout=null;
			InputStream aIn=null;
			try {
				// useAssets selects assets/ixsalia.sql; otherwise the raw resource is used.
				if(useAssets){						
					aIn= context.getAssets().open("ixsalia.sql");
				}else{
					aIn=context.getResources().openRawResource(R.raw.ixsalia);						
				}
				// An exception here is logged and swallowed, so construction goes on as if the
				// file exists.
				DatabaseHelper.createFromSchema(dbFile, aIn);
				DatabaseLogger.log("从raw创建数据库成功");
			} catch (Exception e) {
				ErrorInfo ei=new ErrorInfo(LocalDatabaseHelper.class.getName(), "copyDatabaseFileFromAssetToPhoneLocalFolder", "0", "复制失败");
				DatabaseLogger.log(ei.toString());
				e.printStackTrace();
			} finally {
				try{
					if(null!=fout){fout.close();}
					// The script stream is closed whether or not creation succeeded.
					if(null!=aIn){aIn.close();}
				}catch(Exception e){e.printStackTrace();}
			}
		}
	}
	
	/**
	 * Only the statement and dbManager are closed; the db connection obtained from
	 * IxsaliaDatabases is left open.
	 */
	public void close(){
		if(null!=statement){
			statement.close();
		}
		if(dbManager!=null){
			dbManager.close();
		}
		SQLiteDatabase.releaseMemory();	
	}
	
	public long queryUserId(){
		
		// The ids are concatenated into the SQL; for example, shopId 3 gives "select _id from
		// t_user where nShopID=3 and nUserRole=150001".
		String sql="select _id from t_user where nShopID="+shopId+" and nUserRole="+userRoleId;
		Cursor aCursor=db.rawQuery(sql, null);
		// Returns the _id of the first row, or -1 when no row matches; the cursor is closed on
		// both paths.
		if(aCursor.getCount()>0){
			aCursor.moveToFirst();
			long rst= aCursor.getLong(aCursor.getColumnIndex("_id"));
			aCursor.close();
			return rst;
		}else{
			aCursor.close();
			return -1;
		}
	}
}

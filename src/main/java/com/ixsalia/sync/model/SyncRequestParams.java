/*
 * Builds the encrypted parameter string for a sync request and can post a body to a server URL.
 * buildEncryptedParams fills any unset user, phone, shop and version fields from SettingsStore. It
 * then writes them with flags, offset, timestamp, product codes, session and device data into one
 * JSON object. It encodes that object with Encryptor, so setters must be called before it to take
 * effect. Some values go into the JSON straight from SettingsStore or SessionManager rather than
 * from the fields.
 */
package com.ixsalia.sync.model;

import android.content.Context;

import com.ixsalia.encrypt.Encryptor;
import com.ixsalia.message.MessageHelper;
import com.ixsalia.pos.api.ServerUrls;
import com.ixsalia.session.SessionManager;
import com.ixsalia.sync.backup.SyncKeys;
import com.ixsalia.util.DebugLog;
import com.ixsalia.util.HttpUtils;
import com.ixsalia.util.MiscUtils;
import com.ixsalia.util.SettingsStore;

import org.json.JSONObject;

// 同步请求参数
public class SyncRequestParams {
	private String shopId;
	private String userId;
	private String sessionId;
	private String phoneNumber;
	private String appVersion;
	private int serviceType;
	private String extra;
	private String userPhone;
    private String TAG = "SyncRequestParams";
    private long offset = 0L;
	/**
	 * Defaults to the construction time in milliseconds unless setTimestamp overrides it.
	 */
	private long timestamp = System.currentTimeMillis();
	/**
	 * Nothing shown changes this, so HAS_TRUE_FLAG_KEY is added as "TRUE" on every build.
	 */
	private boolean hasTrueFlag = true;
	private boolean sendFlag = true;
	//设备ID
	private String deviceId = null;
	//设备类型
	private int deviceType = 0;
	private Context mContext;

	public SyncRequestParams(Context context) {
		this.mContext = context;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}

	public void setOffset(long offset){
		this.offset = offset;
	}
	
	public void setTimestamp(long timestamp){
		this.timestamp = timestamp;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getSessionId() {
		return sessionId;
	}
	
	public void setSendFlag(boolean send){
		sendFlag = send;
	}
	public boolean getSendFlag(){
		return sendFlag;
	}

	public void setExtra(String extra){
		this.extra = extra;	
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}
	
	public String buildEncryptedParams() {
		SettingsStore settingsStore = new SettingsStore(this.mContext);
		
		// Only null fields are loaded from settings, so values already set, or loaded by an
		// earlier call, are kept.
		if (userPhone == null) {
			userPhone = settingsStore.getUserPhone();
		}
        if (phoneNumber == null)
        {
            phoneNumber = settingsStore.getPhoneNumber();
        }
		if (userId == null) {
			userId = settingsStore.getUserId();
		}
		if (shopId == null) {
			shopId = settingsStore.getShopId();
		}
		if (shopId == null) {
			shopId = settingsStore.getShopId();
		}
        if(appVersion == null){
            appVersion = settingsStore.getVersion();
        }
		
		// The parse runs before the try block, so a null or non-numeric user ID throws
		// NumberFormatException to the caller instead of returning null.
		long nUserID = Long.parseLong(userId);

		JSONObject jsons = new JSONObject();
		String sEncrypted = null;

		try {
			if(sendFlag){
				jsons.put(SyncKeys.SEND_FLAG_KEY, "YES");				
			}else{
				jsons.put(SyncKeys.SEND_FLAG_KEY, "NO");			
			}
			
			if(hasTrueFlag) {
				jsons.put(SyncKeys.HAS_TRUE_FLAG_KEY, "TRUE");
			}
			
			// 业务类型
			jsons.put(SyncProgessMessage.SERVICE_TYPE_KEY,serviceType);
			// Shop ID and, below, user phone are read fresh from the settings store, not from the
			// cached fields.
			jsons.put(SyncKeys.SHOP_ID_KEY, settingsStore.getShopId());
			jsons.put(SyncKeys.USER_ID_KEY, userId);
            jsons.put(SyncKeys.APP_VERSION_KEY, appVersion);

			// formatTimestamp receives the numeric user ID, not a time, and its result is sent
			// under TIMESTAMP_STR_KEY.
			String sSessionGUID = formatTimestamp(nUserID);
			jsons.put(SyncKeys.TIMESTAMP_STR_KEY, sSessionGUID);

			jsons.put(SyncKeys.PHONE_NUMBER_KEY, phoneNumber);
			jsons.put(SyncKeys.EXTRA_KEY, extra == null ? "" : extra);
			jsons.put(SyncKeys.OFFSET_KEY, offset);
			jsons.put(SyncKeys.TIMESTAMP_KEY, timestamp);
            jsons.put(SyncKeys.USER_PHONE_KEY, settingsStore.getUserPhone());
			// 业务类型 163 使用另一个产品代码
			if(serviceType == 163){
				jsons.put(SyncKeys.PRODUCT_CODE_KEY, ServerUrls.secondaryProductCode);
			}else{
				jsons.put(SyncKeys.PRODUCT_CODE_KEY, ServerUrls.productCode);
			}
			
			jsons.put(SyncKeys.BLANK_KEY_1, "");
			jsons.put(SyncKeys.BLANK_KEY_2, "");
			jsons.put(SyncKeys.DEVICE_ID_KEY, SessionManager.getInstance().getDeviceId());
			jsons.put(SyncKeys.FIXED_KEY, SyncKeys.FIXED_VALUE);

			// A null session ID is stored back as "", so later getSessionId calls also return "".
			if (sessionId == null) {
				sessionId = "";
			}
			jsons.put(SyncKeys.SESSION_ID_KEY, sessionId);

			jsons.put(SyncKeys.EDITION_KEY,
					ServerUrls.edition);

			// sDeviceID is added only when set, while DEVICE_ID_KEY above always comes from
			// SessionManager.
			if (deviceId != null) {
				jsons.put("sDeviceID", deviceId);
			}

			// Zero means unset: the type is taken from MessageHelper and kept in the field for
			// later builds.
			if (deviceType == 0) {
				deviceType = MessageHelper.getDeviceType();
			}

			jsons.put("nDeviceType", deviceType);
			sEncrypted = Encryptor.encode(jsons.toString());
			DebugLog.log("加密前请求参数 jsons = "+ jsons.toString());
			DebugLog.log("加密后请求参数 sEncrypted = " + sEncrypted);

		} catch (Exception e1) {
			// Any failure while building or encoding, including a JSON error, makes the method
			// return null.
			e1.printStackTrace();
			return null;
		} finally {
			// Runs on success and on failure, after all settings reads, so the store is closed
			// before returning.
			settingsStore.close();
		}
		
		return sEncrypted;
	}
	
	/**
	 * Wraps body with buildEncryptParams, posts it to url, and returns the response text, or "" if
	 * the request throws.
	 */
	public String encrypt(String body, String url) {
	
		String resultStr = "";
		try {
			resultStr = HttpUtils.requestWithParams(url,
					HttpUtils.buildEncryptParams(body));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resultStr;
	}
	
	/**
	 * Protected so a subclass can change how the value sent under TIMESTAMP_STR_KEY is made.
	 */
	protected String formatTimestamp(long timestamp) {
		return MiscUtils.generateUniqueId(timestamp);
	}
}

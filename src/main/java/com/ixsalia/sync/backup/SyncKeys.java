package com.ixsalia.sync.backup;

/** The keys of the sync request's JSON (SyncRequestParams), named as the server's other fields are (sDeviceID, nDeviceType). */
public class SyncKeys {
    public static final String SEND_FLAG_KEY = "sSendFlag";
    public static final String HAS_TRUE_FLAG_KEY = "sHasTrueFlag";
    public static final String SHOP_ID_KEY = "nShopID";
    public static final String USER_ID_KEY = "nUserID";
    public static final String APP_VERSION_KEY = "sAppVersion";
    public static final String TIMESTAMP_STR_KEY = "sSessionGUID";
    public static final String PHONE_NUMBER_KEY = "sPhoneNumber";
    public static final String EXTRA_KEY = "sExtra";
    public static final String OFFSET_KEY = "nOffset";
    public static final String TIMESTAMP_KEY = "nTimestamp";
    public static final String USER_PHONE_KEY = "sUserPhone";
    public static final String PRODUCT_CODE_KEY = "nProductCode";
    public static final String BLANK_KEY_1 = "sReserved1";
    public static final String BLANK_KEY_2 = "sReserved2";
    public static final String DEVICE_ID_KEY = "sDeviceSerial";
    public static final String FIXED_KEY = "sPlatform";
    public static final String FIXED_VALUE = "android";
    public static final String SESSION_ID_KEY = "sSessionID";
    public static final String EDITION_KEY = "nEdition";
}

package com.ixsalia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings on SharedPreferences (RootApplication.getScanResultStore()).
 */
public class SettingsStore {
    private Context context;

    public SettingsStore(Context context) {
        if (context == null) throw new IllegalArgumentException("context cannot be null");
        this.context = context;
    }

    private SharedPreferences getSettings() {
        return context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private boolean getBoolean(String key, boolean defValue) {
        return getSettings().getBoolean(key, defValue);
    }

    private void putBoolean(String key, boolean value) {
        getSettings().edit().putBoolean(key, value).apply();
    }

    // Cash, WeChat, Alipay and member payment have no setter: they stay selected.
    public boolean isPayTypeCashSelected() {
        return getBoolean("payTypeCashSelected", true);
    }

    public boolean isPayTypeWeixinSelected() {
        return getBoolean("payTypeWeixinSelected", true);
    }

    public boolean isPayTypeAlipaySelected() {
        return getBoolean("payTypeAlipaySelected", true);
    }

    public boolean isPayTypeVipSelected() {
        return getBoolean("payTypeVipSelected", true);
    }

    public boolean isPayTypeMTSelected() {
        return getBoolean("payTypeMTSelected", false);
    }

    public void setPayTypeMTSelected(boolean selected) {
        putBoolean("payTypeMTSelected", selected);
    }

    public boolean isPayTypeDZDPSelected() {
        return getBoolean("payTypeDZDPSelected", false);
    }

    public void setPayTypeDZDPSelected(boolean selected) {
        putBoolean("payTypeDZDPSelected", selected);
    }

    public boolean isPayTypeDPSelected() {
        return getBoolean("payTypeDPSelected", false);
    }

    public void setPayTypeDPSelected(boolean selected) {
        putBoolean("payTypeDPSelected", selected);
    }

    public boolean isPayTypeTNGSelected() {
        return getBoolean("payTypeTNGSelected", false);
    }

    public void setPayTypeTNGSelected(boolean selected) {
        putBoolean("payTypeTNGSelected", selected);
    }

    public boolean isPayTypeVisaSelected() {
        return getBoolean("payTypeVisaSelected", false);
    }

    public void setPayTypeVisaSelected(boolean selected) {
        putBoolean("payTypeVisaSelected", selected);
    }

    public boolean isPayTypeMasterCardSelected() {
        return getBoolean("payTypeMasterCardSelected", false);
    }

    public void setPayTypeMasterCardSelected(boolean selected) {
        putBoolean("payTypeMasterCardSelected", selected);
    }

    public boolean isPayTypeAmexSelected() {
        return getBoolean("payTypeAmexSelected", false);
    }

    public void setPayTypeAmexSelected(boolean selected) {
        putBoolean("payTypeAmexSelected", selected);
    }

    public boolean isPayTypeVoucherSelected() {
        return getBoolean("payTypeVoucherSelected", false);
    }

    public void setPayTypeVoucherSelected(boolean selected) {
        putBoolean("payTypeVoucherSelected", selected);
    }

    // The app upgrade and its evaluation (version screens).

    /** Nothing to release: the settings are SharedPreferences. */
    public void close() {
    }

    /** The second name of products and types is shown in lists (off unless turned on). */
    public boolean isShowSecondName() {
        return getBoolean("showSecondName", false);
    }

    /** The shop and user of the log-in (kept by the log-in screen), "-1" when none. */
    public String getShopId() {
        return getSettings().getString("shop_id", "-1");
    }

    public String getUserId() {
        return getSettings().getString("user_id", "-1");
    }

    /** The account of the logged-in user: the phone number the app keeps at log-in. */
    public String getUsername() {
        return getSettings().getString("user_phone", "");
    }

    /** The account under which the app's user is known to the version service (its user name). */
    public String getAppName() {
        return getUsername();
    }

    /** The session token of the logged-in user (the log-in keeps it as the user's password), "" when none. */
    public String getSessionToken() {
        return getToken();
    }

    public String getToken() {
        com.ixsalia.kyanite.entity.LoginUserInfo user = com.ixsalia.kyanite.base.App.session == null
                ? null : com.ixsalia.kyanite.base.App.session.getCurrentUser();
        return user == null || user.getSUserPassword() == null ? "" : user.getSUserPassword();
    }

    /** The rows of one page of a server list. */
    public int getPageSize() {
        return getSettings().getInt("page_size", 20);
    }

    /** The installed version name. */
    public String getVersion() {
        return com.ixsalia.util.AppUpdateUtil.getCurrentVersion(context);
    }

    /**
     * The features of the version with their evaluation ("feature", "evaluate"): as last saved,
     * else one per line of the version's upgrade description; null when neither is known.
     */
    public java.util.List<java.util.HashMap<String, String>> getVersionFeatures(String version) {
        java.util.ArrayList<java.util.HashMap<String, String>> features = new java.util.ArrayList<>();
        String saved = getSettings().getString("versionFeatures_" + version, null);
        try {
            if (saved != null) {
                org.json.JSONArray array = new org.json.JSONArray(saved);
                for (int i = 0; i < array.length(); i++) {
                    org.json.JSONObject item = array.getJSONObject(i);
                    java.util.HashMap<String, String> feature = new java.util.HashMap<>();
                    for (java.util.Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        feature.put(key, item.getString(key));
                    }
                    features.add(feature);
                }
                return features;
            }
        } catch (org.json.JSONException e) {
            features.clear();
        }
        String desc = com.ixsalia.util.AppUpdateUtil.getUpgradeDesc(context, version);
        if (desc == null) {
            return null;
        }
        for (String line : desc.split("\n")) {
            java.util.HashMap<String, String> feature = new java.util.HashMap<>();
            feature.put("feature", line);
            features.add(feature);
        }
        return features;
    }

    public java.util.List<java.util.HashMap<String, String>> getFeatureEvaluations(String version) {
        return getVersionFeatures(version);
    }

    public void saveVersionFeatures(String version, java.util.List<java.util.HashMap<String, String>> features) {
        org.json.JSONArray array = new org.json.JSONArray();
        for (java.util.HashMap<String, String> feature : features) {
            array.put(new org.json.JSONObject(feature));
        }
        getSettings().edit().putString("versionFeatures_" + version, array.toString()).apply();
    }

    public void saveFeatureEvaluations(String version, java.util.List<java.util.HashMap<String, String>> features) {
        saveVersionFeatures(version, features);
    }

    /** The server's answer to the last feedback: the feature it was about and its type. */
    public void saveFeedback(String upgradeDesc, String feedbackType) {
        getSettings().edit().putString("feedbackUpgradeDesc", upgradeDesc)
                .putString("feedbackType", feedbackType).apply();
    }

    public void saveUpgradeFeedback(String upgradeDesc, String feedbackType) {
        saveFeedback(upgradeDesc, feedbackType);
    }

    /** Whether the package of the new version still has to be downloaded. */
    public void setDownloadFlag(boolean needDownload) {
        putBoolean("needDownload", needDownload);
    }

    public void setNeedDownload(boolean needDownload) {
        setDownloadFlag(needDownload);
    }

    /** Whether the "new version" bubble shows. */
    public void setUpgradeFlag(boolean show) {
        putBoolean("showUpgradeBubble", show);
    }

    public void setShowUpgradeBubble(boolean show) {
        setUpgradeFlag(show);
    }

    /** The online-payment rate and fee rate of the shop, as the server gave them ("" when not known). */
    public String getOnlinePaymentRate() {
        return getSettings().getString("onlinePaymentRate", "");
    }

    public String getOnlinePaymentFeeRate() {
        return getSettings().getString("onlinePaymentFeeRate", "");
    }

    /** The Alipay and WeChat accounts bound for online payment ("" when none is bound). */
    public String getAlipayAccount() {
        return getSettings().getString("alipayAccount", "");
    }

    public String getWechatAccount() {
        return getSettings().getString("wechatAccount", "");
    }

    /** Position of the product type chosen last in the product editor. */
    public int getProductTypeIndex() {
        return getSettings().getInt("productTypeIndex", 0);
    }

    public void setProductTypeIndex(int index) {
        getSettings().edit().putInt("productTypeIndex", index).apply();
    }

    /** The mail address used last as {name, "@domain"}, or null. */
    public String[] getLastMailAddress() {
        String address = getSettings().getString("lastMailAddress", null);
        if (address == null) {
            return null;
        }
        int at = address.indexOf('@');
        return at < 0 ? new String[]{address, ""} : new String[]{address.substring(0, at), address.substring(at)};
    }

    public void saveLastMailAddress(String address) {
        getSettings().edit().putString("lastMailAddress", address).apply();
    }

    /** Whether events go to the report server (ErrorReporter); off unless turned on. */
    public boolean isErrorReportEnabled() {
        return getBoolean("errorReportEnabled", false);
    }

    /** The text of the last scan (BarcodeScannerActivity). */
    public void setScanResult(String text) {
        getSettings().edit().putString("scanResult", text).apply();
    }

    /** The phone of the logged-in user (kept at log-in). */
    public String getUserPhone() {
        return getUsername();
    }

    /** The phone number of the account (the log-in's phone). */
    public String getPhoneNumber() {
        return getUsername();
    }

    /** The kind of scanner of this device (MessageHelper.getDeviceType): 1, 2, or 0 when none is set. */
    public int getScanResult() {
        try {
            return Integer.parseInt(getSettings().getString("scannerKind", "0"));
        } catch (NumberFormatException | ClassCastException e) {
            return 0;
        }
    }

    /** The shop's online-payment rates and bound accounts, as the server last gave them. */
    public void setOnlinePayment(String rate, String feeRate, String alipayAccount, String wechatAccount) {
        getSettings().edit().putString("onlinePaymentRate", rate).putString("onlinePaymentFeeRate", feeRate)
                .putString("alipayAccount", alipayAccount).putString("wechatAccount", wechatAccount).apply();
    }
}

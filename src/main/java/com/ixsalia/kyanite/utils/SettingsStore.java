/*
 * Wraps two app-private SharedPreferences files. "settings" holds login, shop, user, scanner and
 * pricing options, and "upgrade" holds the new-version flag and info. Each accessor fetches the
 * preferences again and reads one key with a fixed default. Setters that return boolean write with
 * commit and report whether the write succeeded, while the void setters use apply and write in the
 * background. Keys are literal strings, so a getter and its setter must spell the same key.
 */
package com.ixsalia.kyanite.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    private Context context;

    public SettingsStore(Context context){
        // Rejected up front, because every accessor dereferences the context.
        if(context == null) throw new IllegalArgumentException("context cannot be null");
        this.context = context;
    }

    public SharedPreferences getSettings(){
       // Opened through the application context, while getUpgradePreferences opens its file
       // through the context given to the constructor.
       return context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private SharedPreferences getUpgradePreferences(){
        return context.getSharedPreferences("upgrade", Context.MODE_PRIVATE);
    }

    public String getShopId(){
        // Returns "-1" until a shop id is stored; getUserId uses the same default.
        return getSettings().getString("shop_id", "-1");
    }

    public boolean setShopId(String shop_Id){
       return getSettings().edit().putString("shop_id", shop_Id).commit();
    }

    public String getUserId(){
        return getSettings().getString("user_id", "-1");
    }

    public boolean setUserId(String user_Id){
        return getSettings().edit().putString("user_id", user_Id).commit();
    }

    public boolean isLogin(){
        // False until setLogin(true) has been committed.
        return getSettings().getBoolean("is_login", false);
    }

    public boolean setLogin(boolean login){
        return getSettings().edit().putBoolean("is_login", login).commit();
    }

    public boolean setUserPhone(String user_phone){
        return getSettings().edit().putString("user_phone", user_phone).commit();
    }
    public String getUserPhone(){
        return getSettings().getString("user_phone", "");
    }

    public boolean setUserRole(String user_role){
        return getSettings().edit().putString("user_role", user_role).commit();
    }

    public boolean isNetworkLog() {
        return getSettings().getBoolean("networkLog", false);
    }
    public boolean isHasNewPosVersion(){
        return getUpgradePreferences().getBoolean("hasNewPosVersion", false);
    }

    public boolean setHasNewPosVersion(boolean newPosVersion){
        return getUpgradePreferences().edit().putBoolean("hasNewPosVersion", newPosVersion).commit();
    }

    public String getNewVersionInfo(){
        // Returns null until version info has been stored.
        return getUpgradePreferences().getString("newVersionInfo", null);
    }

    public boolean setNewVersionInfo(String versionInfo){
        return getUpgradePreferences().edit().putString("newVersionInfo", versionInfo).commit();
    }

    public boolean isPlayBeep() {
        // Beep and vibration both default to true when never set.
        return getSettings().getBoolean("preferences_play_beep", true);
    }

    public boolean isVibrate() {
        return getSettings().getBoolean("preferences_vibrate", true);
    }

    public boolean isLogOnConfSave() {
        return getSettings().getBoolean("cf_LogOnConfSave", true);
    }
    /**
     * Writes the same key that isLogOnConfSave reads, which defaults to true.
     */
    public void setSavePassword(boolean savePassword) {
        getSettings().edit().putBoolean("cf_LogOnConfSave",savePassword).apply();
    }

    public int getCostPriceMode(){
        // Returns 0 until a mode is stored.
        return getSettings().getInt("costPriceMode",0);
    }
    public void setCostPriceMode(int costPriceMode){
        getSettings().edit().putInt("costPriceMode",costPriceMode).apply();
    }

    /** The number the next generated barcode starts from (0 until one is set). */
    public long getAutoMakeBarcode() {
        return getSettings().getLong("autoMakeBarcode", 0);
    }

    public void setAutoMakeBarcode(long autoMakeBarcode) {
        getSettings().edit().putLong("autoMakeBarcode", autoMakeBarcode).apply();
    }

    /** The scanner's beep and vibration: the play-beep and vibrate settings. */
    public boolean isBeepEnabled(){
        return isPlayBeep();
    }

    public boolean isVibrateEnabled(){
        return isVibrate();
    }

    /** 0: stock-in prices are the products' stock prices (not editable); otherwise typed in, from 0. */
    public int getSettlementPriceEntryStatus() {
        return getSettings().getInt("settlementPriceEntryStatus", 0);
    }

    /** The newest news headline, as the home screen's news bar last showed it ("" when none). */
    public void setNewsContent(String newsContent) {
        getSettings().edit().putString("newsContent", newsContent).apply();
    }
}

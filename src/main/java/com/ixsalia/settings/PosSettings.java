package com.ixsalia.settings;

import android.content.SharedPreferences;

import com.ixsalia.basic.RootApplication;

/**
 * The shop's POS settings, kept in the app's preferences ("com.ixsalia.milestone_preferences",
 * the user's role in "settings").
 */
public class PosSettings {
    private static final PosSettings instance = new PosSettings();

    public static PosSettings getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return RootApplication.getInstance().getSharedPreferences("com.ixsalia.milestone_preferences", 0);
    }

    /** Products and types may be changed on this device (on unless turned off). */
    public boolean isProductEditable() {
        return prefs().getBoolean("cf_ProductEditable", true);
    }

    /** Digits after the decimal point of amounts (cf_DecimalPointSetting, 2 by default). */
    public int getFractionDigits() {
        return Integer.parseInt(prefs().getString("cf_DecimalPointSetting", "2"));
    }

    /** Product codes show in the product list and editor (cf_ProductCode, on unless turned off). */
    public boolean isProductCodeEnabled() {
        return prefs().getBoolean("cf_ProductCode", true);
    }

    /** Member prices are hidden (cf_MemberPriceDisabled, off by default). */
    public boolean isMemberPriceDisabled() {
        return prefs().getBoolean("cf_MemberPriceDisabled", false);
    }

    /** The signed-in user is the shop's manager: the boss role 150001 in the "settings" store. */
    public boolean isManager() {
        return "150001".equals(RootApplication.getInstance().getSharedPreferences("settings", 0).getString("user_role", "150001"));
    }

    /** Products carry a scale code for the weighing scale (cf_ScaleCode, off by default). */
    public boolean isScaleCodeEnabled() {
        return prefs().getBoolean("cf_ScaleCode", false);
    }

    public static PosSettings getSettings() {
        return getInstance();
    }

    /** The members' mode (offline_state): 0 kept on this device (offline), 1 online. */
    public void setOfflineState(int state) {
        prefs().edit().putInt("offline_state", state).commit();
    }

    /**
     * Members go from online to kept on this device: done when the member tables (t_bpartner,
     * t_bpartner_chargedoc) have no rows left to send to the server.
     */
    public boolean switchToOffline() {
        return com.ixsalia.sync.upload.SyncUploadTask.countMembersWaiting(RootApplication.getInstance()) == 0;
    }
}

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

    public void setPayTypeAmexSelected(boolean selected) {
        putBoolean("payTypeAmexSelected", selected);
    }

    public boolean isPayTypeVoucherSelected() {
        return getBoolean("payTypeVoucherSelected", false);
    }

    public void setPayTypeVoucherSelected(boolean selected) {
        putBoolean("payTypeVoucherSelected", selected);
    }

    /** The second name of products and types is shown in lists (off unless turned on). */
    public boolean isShowSecondName() {
        return getBoolean("showSecondName", false);
    }

    /** The shop logged in ("-1" when none). */
    public String getShopId() {
        return getSettings().getString("shop_id", "-1");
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

    /** Nothing is held open: the preferences are read and written on each call. */
    public void close() {
    }
}

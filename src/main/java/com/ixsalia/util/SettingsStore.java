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

    /** The shop and user of the log-in (kept by the log-in screen), "-1" when none. */
    public String getShopId() {
        return getSettings().getString("shop_id", "-1");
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
}

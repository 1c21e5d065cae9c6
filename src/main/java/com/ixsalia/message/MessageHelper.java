/*
 * Static helpers for the message layer. They start send tasks and build the shop and device
 * identity values that make up storage key prefixes and outgoing messages.
 */
package com.ixsalia.message;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.util.SettingsStore;

public class MessageHelper {

    public static void sendTypeOne(String messageContent) {
        dispatchSendTask(messageContent, MessageConfig.instance.typeOne);
    }

    public static void dispatchSendTask(String messageContent, String requestType) {
        // The array order (content, then type) is what SendMessageTask reads as params[0] and
        // params[1].
        String[] args = {messageContent, requestType};
        SendMessageTask.create(MessageSender.getInstance(RootApplication.getInstance())).execute(args);
    }



    public static String getDeviceSerial() {
        TelephonyManager tm = (TelephonyManager) RootApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        try {
            // If reading the device ID throws, the value stays null and the result starts with
            // "null,".
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceId + "," + Build.SERIAL;
    }

    public static int getDeviceType() {
        int scanResult = RootApplication.getScanResultStore().getScanResult();
        // Maps scan result 1 to 3, 2 to 2, and any other value to 1. For 1, the outer test passes
        // and the inner test (==1) picks the ==2 branch, which is false, giving 3.
        return scanResult == 1 || scanResult == 2 ? (scanResult == 1 ? (scanResult == 2 ? 0 : 3) : 2) : 1;
    }

    protected static String getShopId() {
        // Opens a fresh SettingsStore on each call and closes it before returning.
        SettingsStore settingsStore = new SettingsStore(RootApplication.getInstance());
        String shopId = settingsStore.getShopId();
        settingsStore.close();
        return shopId;
    }

    protected static String getPrefix(String requestType) {
        return getShopId() + "-" + requestType + "-" + getDeviceSerial() + "-";
    }

    protected static String getVersion() {
        return "3";
    }

    public interface Listener {
        void onMessageReceived(String requestType, String requestContent);
    }
}

package com.ixsalia.dcb.api.client.request;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ixsalia.dcb.api.util.AppSettings;
import com.ixsalia.dcb.api.util.TextCodec;
import com.ixsalia.dcb.api.client.ApiClient;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {
    public static String buildParams(Context context, int method, String content){
        JSONObject params=new JSONObject();
        AppSettings appSettings=new AppSettings(context);
        try {
            params.put("phone", appSettings.getPhone());
            params.put("pwd", appSettings.getPassword().trim());
            params.put("method", method);
            params.put("device", "android");
            params.put("brand", Build.BRAND);
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            params.put("imei", tm.getDeviceId());
            params.put("data", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }
    public static void sendRequest(String params) {
        sendRequestWithCallback(params,null);
    }
    public static void sendRequestWithCallback(String params, ChannelFutureListener callback) {
        String r= TextCodec.decode(params);
        if(ApiClient.isActive()) {
            ChannelFuture fu=ApiClient.getClient().dispatcher.send(r);
            if(callback!=null){
                fu.addListener(callback);
            }
        }
    }
}

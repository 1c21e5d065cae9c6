package com.ixsalia.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.encrypt.Encryptor;
import com.ixsalia.kyanite.api.ApiHolder;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Commands to the server's command operator: the command number, the client's identity and the
 * command's fields as JSON, encoded and posted as the form parameter HttpUtils.encryptParamName.
 */
public class HttpUtil {

    /**
     * Sends the command and gives the reply as it came (still encoded); "-1" when the server did
     * not answer in time, "" when the request failed. A handler, when given, gets the reply too
     * (what 2, obj the reply) or the failure (what 1).
     */
    public static String request(String url, Context context, int command, Map<String, Object> fields, Handler handler) {
        String result;
        try {
            JSONObject data = new JSONObject();
            data.put("nCommand", command);
            SettingsStore settings = RootApplication.getScanResultStore();
            data.put("nShopID", settings.getShopId());
            data.put("sUserName", settings.getUsername());
            data.put("fVersion", AppUpdateUtil.getCurrentVersion(context));
            data.put("nVersionCode", AppUpdateUtil.getVersionCode());
            if (fields != null) {
                for (Map.Entry<String, Object> field : fields.entrySet()) {
                    data.put(field.getKey(), field.getValue());
                }
            }
            Map<String, String> params = new LinkedHashMap<>();
            params.put(HttpUtils.encryptParamName, Encryptor.encode(data.toString()));
            result = ApiHolder.apiClient.request(params, url, 1);
        } catch (InterruptedIOException e) {
            result = "-1";
        } catch (IOException | org.json.JSONException e) {
            DebugLog.log("HttpUtil", e);
            result = "";
        }
        if (handler != null) {
            Message msg = handler.obtainMessage("".equals(result) || "-1".equals(result) ? 1 : 2, result);
            handler.sendMessage(msg);
        }
        return result;
    }
}

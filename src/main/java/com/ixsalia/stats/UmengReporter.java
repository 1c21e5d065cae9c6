/*
 * Reports Umeng analytics events through static methods and shared static fields. putEventParam
 * gathers key-value pairs into one map shared by every caller, and sendEventParams later sends
 * them under a single event key and empties the map, so puts must come before the send. start
 * stamps the time that elapsedMillis measures from, and recordProductSaveType sends one save-type
 * event directly.
 */
package com.ixsalia.stats;

import android.content.Context;
import android.util.Log;

import com.ixsalia.util.DebugLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 友盟统计
 * https://www.umeng.com
 */

public class UmengReporter {
    public static int pendingEventCount;
    public static int secondaryCount;
    public static int tertiaryCount;
    /**
     * start() 被调用的时间
     */
    public static long startTimeMillis;
    /**
     * 发送友盟自定义键值对
     */
    public static HashMap<String, String> eventParams;
    public static String lastSaveType;
    
    public static void start() {
        // Until this runs, startTimeMillis is 0, so elapsedMillis returns the whole current epoch
        // time in milliseconds.
        startTimeMillis = System.currentTimeMillis();
    }
    
    /**
     * 自 start() 以来的时间间隔
     *
     * @return 毫秒数
     */
    public static String elapsedMillis() {
        return String.valueOf(System.currentTimeMillis() - startTimeMillis);
    }
    
    public static void recordProductSaveType(Context context, String productStyleName) {
        Map<String, String> map = new HashMap<>();
        map.put("product_save_type", productStyleName);
        com.umeng.analytics.MobclickAgent.onEventValue(context, "product_save_type", map, 0);
        DebugLog.log("UmengConstants", productStyleName);
    }
    
    /**
     * 统计：数据埋点
     *
     * @param key
     * @param value
     */
    public static void putEventParam(String key, String value) {
        if (eventParams == null) {
            // Created on the first put; a repeated key overwrites its earlier value.
            eventParams = new HashMap<>();
        }
        eventParams.put(key, value);
    }
    
    public static void sendEventParams(Context context, String key) {
        Log.e("sendUM", "key=" + key);
        // With nothing gathered, no event is sent at all.
        if (eventParams == null || eventParams.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<String, String>> it = eventParams.entrySet().iterator();
        new JSONObject();
        while (it.hasNext()) {
            Map.Entry<String, String> item = it.next();
            Log.e("sendUM", "key=" + item.getKey() + ",val=" + item.getValue());
        }
        com.umeng.analytics.MobclickAgent.onEvent(context, key, eventParams);
        // Emptied after sending so the next batch starts fresh in the same map.
        eventParams.clear();
    }
}

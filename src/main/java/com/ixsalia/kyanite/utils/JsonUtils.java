/*
 * Turns JSON text into maps of strings. parseJsonToMap reads one object into a key-to-text map.
 * parseJsonToMapList walks an array, turns each element back into JSON text and passes it through
 * parseJsonToMap. Both return null instead of throwing when parsing fails.
 */
package com.ixsalia.kyanite.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * 创建一个HashMap 将JSON对象中的所有键值放到HashMap中
     *
     * @param jsonString JSON 字符串
     * @return json Map
     */
    public static HashMap<String, String> parseJsonToMap(String jsonString) {
        HashMap<String, String> map = null;
        try {
            // Drops a leading byte-order mark before the text is parsed.
            jsonString = jsonString != null && jsonString.startsWith("\uFEFF") ? jsonString.substring(1) : jsonString;
            //将json字符串转换成JSONObject对象
            JSONObject jsonObject = new JSONObject(jsonString);
            //使用jsonObject.keys()方法获取JSONObject中的所有key值
            Iterator<String> it = jsonObject.keys();
            //循环遍历JSONObject 获取相应的key和value 将键值对存入HashMap中
            map = new HashMap<String, String>();
            while (it.hasNext()) {
                String key = it.next();
                // Each value is stored as its String.valueOf text, so nested objects and arrays
                // become their JSON text.
                map.put(key, String.valueOf(jsonObject.get(key)));
            }
        } catch (JSONException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
        return map;
    }

    /**
     * 解析Json集合的字符串转成ArrayList(Map<String, String>)
     *
     * @param jsonObjectListString json格式的字符串数组
     * @return json数组解析后的Map列表
     */
    public static ArrayList<Map<String, String>> parseJsonToMapList(Object jsonObjectListString) {
        ArrayList<Map<String, String>> list = null;

        try {
            list = new ArrayList<Map<String, String>>();
            // Calling toString lets a caller pass either JSON text or an already built array. A
            // null argument throws here, lands in the Exception catch and gives null.
            JSONArray json = new JSONArray(jsonObjectListString.toString());
            HashMap<String, String> map = null;
            JSONObject jsonObject = null;

            for (int i = 0; i < json.length(); i++) {
                // An element that is not a JSON object throws here, and the whole list becomes
                // null, not just that entry.
                jsonObject = new JSONObject(json.get(i).toString());
                map = parseJsonToMap(jsonObject.toString());
                list.add(map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;

        } catch (Exception e) {
            return null;
        }

        return list;
    }
}

/*
 * Part of the backend stand-in (see BackendServer): what the home screen asks for: the news of the
 * news server and the shop's online-payment state.
 */
package com.ixsalia.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class HomeApi {
    static void register(BackendServer server) throws IOException {
        Store store = server.store;
        store.seed("/backend-seed-home.json");
        server.route("/news/get-news-data", params -> news(store, params));
        server.route("/onlinepay/info", params -> onlinePay(store, params));
    }

    /**
     * shop_id: the news for every shop (no shopId) and for that shop, deleted ones left out, newest
     * first (time is "yyyy-MM-dd HH:mm"), each {id, title, content, time}.
     */
    static String news(Store store, Map<String, String> params) throws JSONException {
        String shopId = params.get("shop_id");
        List<JSONObject> shown = new ArrayList<>();
        JSONArray all = store.list("news");
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            boolean forShop = !item.has("shopId") || item.getString("shopId").equals(shopId);
            if (forShop && !item.optBoolean("deleted")) {
                shown.add(item);
            }
        }
        shown.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        JSONArray out = new JSONArray();
        for (JSONObject item : shown) {
            out.put(new JSONObject().put("id", item.get("id")).put("title", item.getString("title"))
                    .put("content", item.optString("content")).put("time", item.optString("time")));
        }
        return UserApi.envelope(true, 0, out.toString());
    }

    /** shop_id: its rates and bound accounts; a shop that has bound nothing gets them empty. */
    static String onlinePay(Store store, Map<String, String> params) throws JSONException {
        JSONObject record = store.find("onlinePay", "shopId", params.get("shop_id"));
        JSONObject info = new JSONObject();
        for (String field : new String[]{"rate", "feeRate", "alipayAccount", "wechatAccount"}) {
            info.put(field, record == null ? "" : record.optString(field));
        }
        return UserApi.envelope(true, 0, info.toString());
    }
}

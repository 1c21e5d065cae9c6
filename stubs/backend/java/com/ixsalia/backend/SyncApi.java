/*
 * Part of the backend stand-in (see BackendServer): the sync upload of the command operator. A sync
 * request (SyncRequestParams: no nCommand) names its shop and user and carries the uploaded rows in
 * sExtra as {table: [row, ...]}; they are kept per shop and table ("synced"), replacing a kept row of
 * the same _id.
 */
package com.ixsalia.backend;

import com.ixsalia.encrypt.Encryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

class SyncApi {
    static String upload(Store store, JSONObject data) throws JSONException {
        String shopId = data.optString("nShopID");
        String userId = data.optString("nUserID");
        JSONObject user = store.find("users", "id", userId);
        JSONObject reply = new JSONObject().put("nShopID", shopId).put("nUserID", userId);
        if (user == null || !shopId.equals(user.getString("shopId"))) {
            return reply(reply.put("success", "FALSE").put("MsgNo", -1).put("Msg", "unknown shop or user"));
        }
        JSONObject tables = new JSONObject(data.optString("sExtra", "{}"));
        int count = 0;
        for (Iterator<String> names = tables.keys(); names.hasNext(); ) {
            String name = names.next();
            String table = name.toLowerCase();
            JSONArray rows = tables.getJSONArray(name);
            for (int i = 0; i < rows.length(); i++) {
                keep(store, shopId, table, rows.getJSONObject(i));
                count++;
            }
        }
        return reply(reply.put("success", "TRUE").put("nUserRole", user.getString("role"))
                .put("MsgNo", 0).put("Msg", count + " rows"));
    }

    private static void keep(Store store, String shopId, String table, JSONObject row) throws JSONException {
        JSONArray synced = store.list("synced");
        JSONObject kept = new JSONObject().put("shopId", shopId).put("table", table).put("row", row);
        for (int i = 0; i < synced.length(); i++) {
            JSONObject old = synced.getJSONObject(i);
            if (old.getString("shopId").equals(shopId) && old.getString("table").equals(table)
                    && old.getJSONObject("row").optLong("_id") == row.optLong("_id")) {
                synced.put(i, kept);
                return;
            }
        }
        synced.put(kept);
    }

    /** SyncResponse drops the last character of a reply (its end mark) before it decodes the rest. */
    private static String reply(JSONObject reply) {
        return Encryptor.encode(reply.toString()) + ";";
    }
}

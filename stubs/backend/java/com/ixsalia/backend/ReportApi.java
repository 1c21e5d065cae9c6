/*
 * Part of the backend stand-in (see BackendServer): the report endpoint (channel host /interface/getlog)
 * that takes the app's analytics and error events (util.log.ReportClient). Each event is kept in the
 * store's "reports" records; an event without a name or type is refused.
 */
package com.ixsalia.backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class ReportApi {
    static final int MISSING_FIELD = 1;

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("/interface/getlog", params -> report(store, params));
    }

    /** event, eType, eData, shopId, userId, client, platform and optional url: {success, errorCode, message}. */
    static String report(Store store, Map<String, String> params) throws JSONException {
        String event = params.get("event");
        if (event == null || event.isEmpty() || params.get("eType") == null) {
            return UserApi.envelope(false, MISSING_FIELD, "event and eType are required");
        }
        JSONObject record = new JSONObject();
        for (Map.Entry<String, String> param : params.entrySet()) {
            record.put(param.getKey(), param.getValue());
        }
        record.put("id", store.list("reports").length() + 1);
        store.list("reports").put(record);
        return UserApi.envelope(true, 0, String.valueOf(record.getInt("id")));
    }
}

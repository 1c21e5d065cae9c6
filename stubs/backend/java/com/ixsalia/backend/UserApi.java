/*
 * Part of the backend stand-in (see BackendServer): log-in and the check of a stored log-in.
 */
package com.ixsalia.backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

class UserApi {
    static final String BOSS_ROLE = "150001";
    static final int UNKNOWN_USER = 100020;
    static final int WRONG_PASSWORD = 100026;

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("/api/v1/user/login", params -> login(store, params));
        server.route("/remark/index/check-login-session", params -> checkSession(store, params));
    }

    /**
     * user_name (the phone or the name) and password. A right pair starts a new session, whose token the
     * app keeps as sUserPassword; the reply's message holds the user and the rights.
     */
    static String login(Store store, Map<String, String> params) throws JSONException {
        String name = params.get("user_name");
        JSONObject user = store.find("users", "phone", name);
        if (user == null) {
            user = store.find("users", "name", name);
        }
        if (user == null) {
            return envelope(false, UNKNOWN_USER, "no such user");
        }
        if (!user.getString("password").equals(params.get("password"))) {
            return envelope(false, WRONG_PASSWORD, "wrong password");
        }
        user.put("session", UUID.randomUUID().toString());
        JSONObject rights = user.getJSONObject("rights");
        JSONObject data = new JSONObject()
                .put("id", user.getString("id"))
                .put("sUserName", user.getString("name"))
                .put("sUserPhone", user.getString("phone"))
                .put("sUserPassword", user.getString("session"))
                .put("nShopID", user.getString("shopId"))
                .put("nUserRole", user.getString("role"))
                .put("sChannelName", user.optString("shopName"))
                .put("nChargeTemplate", user.optString("chargeTemplate"));
        JSONObject auth = new JSONObject()
                .put("report", rights.optBoolean("report"))
                .put("good", rights.optBoolean("good"))
                .put("stock", rights.optBoolean("stock"));
        return envelope(true, 0, new JSONObject().put("data", data).put("auth", auth).toString());
    }

    /** phone and password (the session token): {result, msg}; a newer log-in ends the older session. */
    static String checkSession(Store store, Map<String, String> params) throws JSONException {
        JSONObject user = store.find("users", "phone", params.get("phone"));
        boolean valid = user != null && user.has("session")
                && user.getString("session").equals(params.get("password"));
        return new JSONObject().put("result", valid).put("msg", valid ? "" : "session expired").toString();
    }

    static String envelope(boolean success, int errorCode, String message) throws JSONException {
        return new JSONObject().put("success", success).put("errorCode", errorCode).put("message", message).toString();
    }
}

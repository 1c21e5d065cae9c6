/*
 * Part of the backend stand-in (see BackendServer): what the main screen asks for: the seven-day sales
 * report, the stock summary, the shop's config, the check for a newer app version and its package.
 */
package com.ixsalia.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

class MainApi {
    static final long DAY = 24L * 60 * 60 * 1000;

    static void register(BackendServer server) throws IOException {
        Store store = server.store;
        store.seed("/backend-seed-main.json");
        // the seeded sales are dated relative to the server's start, so the last seven days hold some
        long now = System.currentTimeMillis();
        JSONArray sales = store.list("sales");
        for (int i = 0; i < sales.length(); i++) {
            JSONObject sale = sales.optJSONObject(i);
            if (sale.has("daysAgo") && !sale.has("time")) {
                try {
                    sale.put("time", now - sale.getLong("daysAgo") * DAY);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
        }
        server.route("/cashier/new-seven-day-data", params -> sevenDays(store, params));
        server.route("/api/v1/product/stock-main", params -> stockMain(store, params));
        server.route("/vip/get-lqk-config", params -> config(store, params));
        server.route("/interface/check-apk", params -> checkApk(server, params));
        server.http().createContext("/download/", exchange -> download(store, exchange));
    }

    /** GET of a release's download address: its package, kept base64 in the release's "package". */
    static void download(Store store, HttpExchange exchange) throws IOException {
        byte[] bytes = null;
        synchronized (store) {
            JSONObject release = store.find("channelReleases", "downloadUrl", exchange.getRequestURI().getPath());
            if (release != null && release.has("package")) {
                bytes = Base64.getDecoder().decode(release.optString("package"));
            }
        }
        ObjectStoreApi.reply(exchange, bytes == null ? 404 : 200, "application/vnd.android.package-archive", bytes);
    }

    /**
     * shopid and timeZone (the negated UTC offset in hours): one row per day of the last seven, oldest
     * first, each summing that day's sales of the shop.
     */
    static String sevenDays(Store store, Map<String, String> params) throws JSONException {
        String shopId = params.get("shopid");
        int offsetHours = -Integer.parseInt(params.getOrDefault("timeZone", "0"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", offsetHours)));
        long now = System.currentTimeMillis();
        JSONArray rows = new JSONArray();
        for (int back = 6; back >= 0; back--) {
            String date = day.format(new Date(now - back * DAY));
            double saleAmount = 0;
            double openAmount = 0;
            int orderCount = 0;
            int waresCount = 0;
            JSONArray sales = store.list("sales");
            for (int i = 0; i < sales.length(); i++) {
                JSONObject sale = sales.getJSONObject(i);
                if (sale.getString("shopId").equals(shopId) && day.format(new Date(sale.getLong("time"))).equals(date)) {
                    saleAmount += sale.getDouble("amount");
                    openAmount += sale.optDouble("openAmount", 0);
                    waresCount += sale.optInt("wares");
                    orderCount++;
                }
            }
            rows.put(new JSONObject().put("showTime", date).put("saleAmount", saleAmount)
                    .put("orderCount", orderCount).put("openAmount", openAmount).put("waresCount", waresCount));
        }
        return rows.toString();
    }

    /** The shop's goods (shopid when given, else every product), their stock and its cost and sale value. */
    static String stockMain(Store store, Map<String, String> params) throws JSONException {
        String shopId = params.get("shopid");
        double goods = 0;
        double stock = 0;
        double cost = 0;
        double sale = 0;
        JSONArray products = store.list("products");
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            if (shopId != null && !shopId.equals(product.optString("shopId", shopId))) {
                continue;
            }
            double qty = product.optDouble("stockQty", 0);
            goods++;
            stock += qty;
            cost += qty * product.optDouble("stockPrice", 0);
            sale += qty * product.optDouble("salePrice", 0);
        }
        JSONObject summary = new JSONObject().put("singleGoodsAmount", goods).put("stockAmount", stock)
                .put("stockTotalCostPrice", cost).put("stockTotalSalePrice", sale);
        return UserApi.envelope(true, 0, summary.toString());
    }

    /** The config of the shop (shopid when given, else the first shop): its cost-price mode. */
    static String config(Store store, Map<String, String> params) throws JSONException {
        String shopId = params.get("shopid");
        JSONObject shop = shopId != null ? store.find("shops", "id", shopId) : store.list("shops").optJSONObject(0);
        if (shop == null) {
            return UserApi.envelope(false, 1, "no such shop");
        }
        return UserApi.envelope(true, 0, new JSONObject().put("costPriceMode", shop.getInt("costPriceMode")).toString());
    }

    /**
     * channelid and version (the installed version code): the channel's newest version, and whether it
     * is newer than the installed one.
     */
    static String checkApk(BackendServer server, Map<String, String> params) throws JSONException {
        int installed = Integer.parseInt(params.getOrDefault("version", "0"));
        JSONObject newest = null;
        JSONArray versions = server.store.list("channelReleases");
        for (int i = 0; i < versions.length(); i++) {
            JSONObject version = versions.getJSONObject(i);
            if (version.getString("channelId").equals(params.get("channelid"))
                    && (newest == null || version.getInt("nVersion") > newest.getInt("nVersion"))) {
                newest = version;
            }
        }
        JSONObject reply = new JSONObject().put("bIsUpgradeNeeded", newest != null && newest.getInt("nVersion") > installed);
        if (newest != null) {
            reply.put("downloadUrl", server.baseUrl() + newest.getString("downloadUrl"));
            reply.put("info", new JSONObject()
                    .put("nVersion", newest.getInt("nVersion"))
                    .put("sVersionName", newest.getString("sVersionName"))
                    .put("sUpgradeDesc", newest.getString("sUpgradeDesc"))
                    .put("sClientSettingsInJson", new JSONObject().put("bIsAlertInPopUp", newest.optBoolean("alert")).toString()));
        }
        return reply.toString();
    }
}

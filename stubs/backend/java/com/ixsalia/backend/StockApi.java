/*
 * Part of the backend stand-in (see BackendServer): stock in (orders that raise the products' stock)
 * and stock count (one open count order; approving it sets the products' stock to the counted
 * quantities). The products are ProductApi's records of kind "products".
 */
package com.ixsalia.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class StockApi {
    static final int ORDER_CLOSED = 400001;
    static final int ORDER_OPEN = 400002;

    static void register(BackendServer server) throws java.io.IOException {
        Store store = server.store;
        store.seed("/backend-seed-stock.json");
        server.route("/sql/assistant/get-retail-list", params -> UserApi.envelope(true, 0, retailList(store, params)));
        server.route("/sql/record/search-one-product-info", params -> oneProduct(store, params));
        server.route("/api/v1/stock/stock-manage", params -> stockIn(store, params));
        server.route("/sql/record/chain-order", params -> UserApi.envelope(true, 0,
                new JSONObject().put("orderID", openOrderId(store)).toString()));
        server.route("/api/v1/inventory/create-stock-inventory-order", params -> createOrder(store));
        server.route("/sql/record/verifiable-product", params -> UserApi.envelope(true, 0, countList(store, params)));
        server.route("/sql/record/verifiable-product-count", params -> count(store, params, true));
        server.route("/sql/record/not-verifiable-product-count", params -> count(store, params, false));
        server.route("/sql/record/search-product", params -> UserApi.envelope(true, 0, searchCount(store, params)));
        server.route("/sql/record/product-old-quantity", params -> oldQuantity(store, params));
        server.route("/api/v1/inventory/insert", params -> saveLine(store, params, 0));
        server.route("/api/v1/inventory/update", params -> saveLine(store, params, 1));
        server.route("/api/v1/inventory/delete", params -> saveLine(store, params, 2));
        server.route("/sql/assistant/submit", params -> approve(store, params));
    }

    private static List<JSONObject> records(Store store, String kind) {
        JSONArray list = store.list(kind);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            out.add(list.optJSONObject(i));
        }
        return out;
    }

    /** ProductApi's products (records of kind "products" keyed by "id"). */
    private static List<JSONObject> products(Store store) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject product : records(store, "products")) {
            if (product != null && product.has("id")) out.add(product);
        }
        return out;
    }

    private static long asLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double asDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JSONObject product(Store store, long id) {
        for (JSONObject product : products(store)) {
            if (product.optLong("id") == id) return product;
        }
        return null;
    }

    /** The products whose name or barcode holds the key word; a scan matches the whole barcode. */
    private static List<JSONObject> matching(Store store, Map<String, String> params) {
        String keyWord = params.getOrDefault("keyWord", "").trim().toLowerCase(Locale.ROOT);
        boolean scan = Boolean.parseBoolean(params.get("isScan"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject product : products(store)) {
            String barcode = product.optString("barcode");
            boolean hit = scan ? barcode.equals(keyWord)
                    : product.optString("name").toLowerCase(Locale.ROOT).contains(keyWord) || barcode.contains(keyWord);
            if (hit) out.add(product);
        }
        return out;
    }

    /** The page (0-based page, limit rows) of the list. */
    private static <T> List<T> page(List<T> list, Map<String, String> params) {
        int limit = (int) Math.max(1, asLong(params.getOrDefault("limit", "20")));
        int from = (int) Math.min(list.size(), asLong(params.getOrDefault("page", "0")) * limit);
        return list.subList(from, Math.min(list.size(), from + limit));
    }

    private static String retailList(Store store, Map<String, String> params) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject product : page(matching(store, params), params)) {
            out.put(new JSONObject().put("nProductID", product.getLong("id")).put("sProductName", product.optString("name"))
                    .put("sBarcode", product.optString("barcode")).put("fStockPrice", product.optDouble("stockPrice", 0)));
        }
        return out.toString();
    }

    private static String oneProduct(Store store, Map<String, String> params) throws JSONException {
        JSONObject product = product(store, asLong(params.getOrDefault("productID", "")));
        if (product == null) {
            return UserApi.envelope(false, ProductApi.NO_SUCH_PRODUCT, "no such product");
        }
        return UserApi.envelope(true, 0, new JSONObject().put("nStockQty", product.optDouble("stockQty", 0)).toString());
    }

    /** A stock-in order: every product's stock rises by its quantity; the order is kept. */
    private static String stockIn(Store store, Map<String, String> params) throws JSONException {
        JSONArray products = new JSONArray(params.getOrDefault("products", "[]"));
        for (int i = 0; i < products.length(); i++) {
            if (product(store, products.getJSONObject(i).optLong("nProductID")) == null) {
                return UserApi.envelope(false, ProductApi.NO_SUCH_PRODUCT, "no such product");
            }
        }
        for (int i = 0; i < products.length(); i++) {
            JSONObject line = products.getJSONObject(i);
            JSONObject product = product(store, line.optLong("nProductID"));
            product.put("stockQty", product.optDouble("stockQty", 0) + line.optDouble("nProductQty", 0));
        }
        store.list("stockOrders").put(new JSONObject().put("mode", asLong(params.getOrDefault("mode", "0")))
                .put("remark", params.getOrDefault("remark", "")).put("products", products));
        return UserApi.envelope(true, 0, "");
    }

    private static long openOrderId(Store store) {
        for (JSONObject order : records(store, "inventoryOrders")) {
            if (order.optInt("status") == 0) return order.optLong("id");
        }
        return 0;
    }

    private static String createOrder(Store store) throws JSONException {
        if (openOrderId(store) != 0) {
            return UserApi.envelope(false, ORDER_OPEN, "a count order is open");
        }
        long id = 1;
        for (JSONObject order : records(store, "inventoryOrders")) {
            id = Math.max(id, order.optLong("id") + 1);
        }
        store.list("inventoryOrders").put(new JSONObject().put("id", id).put("status", 0));
        return UserApi.envelope(true, 0, new JSONObject().put("orderID", id).toString());
    }

    private static JSONObject line(Store store, long orderId, long productId) {
        for (JSONObject line : records(store, "inventoryLines")) {
            if (line.optLong("orderID") == orderId && line.optLong("productID") == productId) return line;
        }
        return null;
    }

    /** A row of the count screen: the product, and the counted line when there is one. */
    private static JSONObject row(JSONObject product, JSONObject line) throws JSONException {
        JSONObject row = new JSONObject().put("productID", product.getLong("id")).put("productName", product.optString("name"))
                .put("barcode", product.optString("barcode")).put("salePrice", product.optDouble("salePrice", 0))
                .put("stockPrice", product.optDouble("stockPrice", 0)).put("verifiable", line != null)
                .put("oldQuantity", line != null ? line.optDouble("oldQuantity") : product.optDouble("stockQty", 0));
        if (line != null) {
            row.put("id", line.getLong("id")).put("quantity", line.optDouble("quantity")).put("reasonID", line.optInt("reasonID"));
        }
        return row;
    }

    private static List<JSONObject> rows(Store store, long orderId, boolean counted) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject product : products(store)) {
            JSONObject line = orderId == 0 ? null : line(store, orderId, product.getLong("id"));
            if ((line != null) == counted) out.add(row(product, line));
        }
        return out;
    }

    private static String countList(Store store, Map<String, String> params) throws JSONException {
        long orderId = asLong(params.getOrDefault("orderID", ""));
        return new JSONArray(page(rows(store, orderId, Boolean.parseBoolean(params.get("verifiable"))), params)).toString();
    }

    private static String count(Store store, Map<String, String> params, boolean counted) throws JSONException {
        int count = rows(store, asLong(params.getOrDefault("orderID", "")), counted).size();
        return UserApi.envelope(true, 0, new JSONObject().put("count", count).toString());
    }

    private static String searchCount(Store store, Map<String, String> params) throws JSONException {
        long orderId = asLong(params.getOrDefault("orderID", ""));
        JSONArray out = new JSONArray();
        for (JSONObject product : page(matching(store, params), params)) {
            out.put(row(product, orderId == 0 ? null : line(store, orderId, product.getLong("id"))));
        }
        return out.toString();
    }

    private static String oldQuantity(Store store, Map<String, String> params) throws JSONException {
        JSONObject product = product(store, asLong(params.getOrDefault("productID", "")));
        if (product == null) {
            return UserApi.envelope(false, ProductApi.NO_SUCH_PRODUCT, "no such product");
        }
        return UserApi.envelope(true, 0, new JSONObject().put("quantity", product.optDouble("stockQty", 0)).toString());
    }

    /** 0 insert, 1 update, 2 delete a counted line of the open order; a closed order is refused (400001). */
    private static String saveLine(Store store, Map<String, String> params, int action) throws JSONException {
        long orderId = asLong(params.getOrDefault("orderID", ""));
        if (orderId == 0 || orderId != openOrderId(store)) {
            return UserApi.envelope(false, ORDER_CLOSED, "the count order is closed");
        }
        long productId = asLong(params.getOrDefault("productID", ""));
        JSONObject product = product(store, productId);
        JSONObject line = line(store, orderId, productId);
        if (product == null || (action == 0) == (line != null)) {
            return UserApi.envelope(false, 0, action == 0 ? "already counted" : "not counted");
        }
        if (action == 2) {
            JSONArray lines = store.list("inventoryLines");
            for (int i = 0; i < lines.length(); i++) {
                if (lines.opt(i) == line) lines.remove(i);
            }
            return UserApi.envelope(true, 0, "");
        }
        if (line == null) {
            long id = 1;
            for (JSONObject other : records(store, "inventoryLines")) {
                id = Math.max(id, other.optLong("id") + 1);
            }
            line = new JSONObject().put("id", id).put("orderID", orderId).put("productID", productId)
                    .put("oldQuantity", product.optDouble("stockQty", 0));
            store.list("inventoryLines").put(line);
        }
        line.put("quantity", asDouble(params.getOrDefault("quantity", "0")))
                .put("reasonID", (int) asLong(params.getOrDefault("reasonID", "0")));
        return UserApi.envelope(true, 0, "");
    }

    /** Approves the open order: each counted product's stock becomes its counted quantity. */
    private static String approve(Store store, Map<String, String> params) throws JSONException {
        long orderId = asLong(params.getOrDefault("orderID", ""));
        if (orderId == 0 || orderId != openOrderId(store)) {
            return UserApi.envelope(false, ORDER_CLOSED, "the count order is closed");
        }
        for (JSONObject line : records(store, "inventoryLines")) {
            if (line.optLong("orderID") == orderId) {
                product(store, line.getLong("productID")).put("stockQty", line.optDouble("quantity"));
            }
        }
        for (JSONObject order : records(store, "inventoryOrders")) {
            if (order.optLong("id") == orderId) order.put("status", 1);
        }
        return UserApi.envelope(true, 0, "");
    }
}

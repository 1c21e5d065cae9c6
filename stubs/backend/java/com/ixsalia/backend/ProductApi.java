/*
 * Part of the backend stand-in (see BackendServer): products and product types of the shop.
 */
package com.ixsalia.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ProductApi {
    static final long NO_TYPE = 500000L;
    static final int PRODUCT_EXISTS = 400005;
    static final int NO_SUCH_PRODUCT = 400006;

    static void register(BackendServer server) throws java.io.IOException {
        Store store = server.store;
        store.seed("/backend-seed-product.json");
        server.route("/sql/assistant/product-info", params -> UserApi.envelope(true, 0, productPage(store, params, false)));
        server.route("/product/common-query", params -> UserApi.envelope(true, 0, productPage(store, params, true)));
        server.route("/sql/assistant/get-product-by-id", params -> productById(store, params));
        server.route("/frontend/retail/product/add", params -> saveProduct(store, params, true));
        server.route("/frontend/retail/product/edit", params -> saveProduct(store, params, false));
        server.route("/frontend/retail/product/delete", params -> deleteProduct(store, params));
        server.route("/type/client-typelist", params -> UserApi.envelope(true, 0, clientTypes(store)));
        server.route("/sql/assistant/get-types", params -> UserApi.envelope(true, 0, typePage(store, params)));
        server.route("/sql/assistant/get-type", params -> typeById(store, params));
        server.route("/sql/assistant/create-or-edit-check", params -> checkTypeName(store, params));
        server.route("/type/new", params -> saveType(store, params, 0));
        server.route("/type/update", params -> saveType(store, params, 1));
        server.route("/type/delete", params -> saveType(store, params, 2));
    }

    private static long asLong(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static List<JSONObject> records(Store store, String kind) {
        JSONArray list = store.list(kind);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            out.add(list.optJSONObject(i));
        }
        return out;
    }

    private static JSONObject byId(Store store, String kind, long id) {
        for (JSONObject record : records(store, kind)) {
            if (record.optLong("id") == id) return record;
        }
        return null;
    }

    private static void remove(Store store, String kind, JSONObject record) {
        JSONArray list = store.list(kind);
        for (int i = 0; i < list.length(); i++) {
            if (list.opt(i) == record) {
                list.remove(i);
                return;
            }
        }
    }

    private static long nextId(Store store, String kind, long first) {
        long max = first - 1;
        for (JSONObject record : records(store, kind)) {
            max = Math.max(max, record.optLong("id"));
        }
        return max + 1;
    }

    private static String typeName(Store store, long typeId) {
        JSONObject type = byId(store, "types", typeId);
        return type == null ? "" : type.optString("name");
    }

    /**
     * keyWord (searched in the name, pinyin initials and barcode; a scan matches the barcode exactly), typeID
     * (-1 or empty = all), sortWay ("<column> asc|desc" of the product table, empty = by id), limit and page
     * (0 = the first page).
     */
    static String productPage(Store store, Map<String, String> params, boolean asRows) throws JSONException {
        String keyword = params.getOrDefault("keyWord", "").trim().toLowerCase(Locale.ROOT);
        boolean scan = "true".equals(params.get("isScan"));
        long typeId = asLong(params.getOrDefault("typeID", ""), -1);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject product : records(store, "products")) {
            if (typeId != -1 && product.optLong("type", NO_TYPE) != typeId) continue;
            if (!keyword.isEmpty()) {
                boolean match = scan ? keyword.equals(product.optString("barcode").toLowerCase(Locale.ROOT))
                        : product.optString("name").toLowerCase(Locale.ROOT).contains(keyword)
                        || product.optString("initials").toLowerCase(Locale.ROOT).contains(keyword)
                        || product.optString("barcode").contains(keyword);
                if (!match) continue;
            }
            found.add(product);
        }
        found.sort(order(params.getOrDefault("sortWay", "")));
        int limit = (int) asLong(params.getOrDefault("limit", ""), 20);
        int page = (int) asLong(params.getOrDefault("page", ""), 0);
        JSONArray out = new JSONArray();
        for (int i = page * limit; i < found.size() && i < (page + 1) * limit; i++) {
            out.put(asRows ? productRow(found.get(i)) : productJson(store, found.get(i)));
        }
        return out.toString();
    }

    private static Comparator<JSONObject> order(String sortWay) {
        String[] parts = sortWay.trim().split("\\s+");
        String column = parts[0].toLowerCase(Locale.ROOT);
        boolean desc = parts.length > 1 && "desc".equalsIgnoreCase(parts[1]);
        Comparator<JSONObject> by;
        if (column.contains("saleprice")) {
            by = Comparator.comparingDouble(p -> p.optDouble("salePrice"));
        } else if (column.contains("stockqty")) {
            by = Comparator.comparingDouble(p -> p.optDouble("stockQty"));
        } else if (column.contains("productname")) {
            by = Comparator.comparing(p -> p.optString("name").toLowerCase(Locale.ROOT));
        } else {
            by = Comparator.comparingLong(p -> p.optLong("id"));
        }
        return desc ? by.reversed() : by;
    }

    /** The product in the shape of the app's ProductJson. */
    static JSONObject productJson(Store store, JSONObject product) throws JSONException {
        long type = product.optLong("type", NO_TYPE);
        return new JSONObject()
                .put("productID", product.getLong("id"))
                .put("productName", product.optString("name"))
                .put("salePrice", product.optDouble("salePrice", 0))
                .put("stockQty", product.optDouble("stockQty", 0))
                .put("productStatus", product.optInt("status", 600001))
                .put("productType", type)
                .put("typeName", typeName(store, type))
                .put("memberPrice", product.optDouble("memberPrice", 0))
                .put("barcode", product.optString("barcode"))
                .put("stockPrice", String.valueOf(product.optDouble("stockPrice", 0)))
                .put("spareField1", product.optString("extra"))
                .put("plu", product.optInt("plu"))
                .put("hotKey", product.optInt("hotKey"))
                .put("weightFlag", product.optInt("weightFlag"))
                .put("guaranteePeriod", product.optInt("guaranteePeriod"))
                .put("partInMemberPoint", product.optInt("noMemberPoint"))
                .put("priceType", String.valueOf(product.optInt("priceType")))
                .put("productSpecification", product.optString("spec"));
    }

    /** The product as a row of the clothes list: id, name, salePrice, stockAmount, sSpareField1. */
    static JSONObject productRow(JSONObject product) throws JSONException {
        return new JSONObject()
                .put("id", String.valueOf(product.getLong("id")))
                .put("name", product.optString("name"))
                .put("salePrice", String.valueOf(product.optDouble("salePrice", 0)))
                .put("stockAmount", String.valueOf(product.optDouble("stockQty", 0)))
                .put("sSpareField1", product.optString("pictures"));
    }

    static String productById(Store store, Map<String, String> params) throws JSONException {
        JSONObject product = byId(store, "products", asLong(params.getOrDefault("productID", ""), -1));
        if (product == null) {
            return UserApi.envelope(false, NO_SUCH_PRODUCT, "no such product");
        }
        return UserApi.envelope(true, 0, productJson(store, product).toString());
    }

    /**
     * t_product and t_product_ext1 (JSON objects) of one product: add makes a new one, edit changes the one
     * with the _id. Another product with the same name or barcode refuses it (400005).
     */
    static String saveProduct(Store store, Map<String, String> params, boolean create) throws JSONException {
        JSONObject main = new JSONObject(params.getOrDefault("t_product", "{}"));
        JSONObject ext = new JSONObject(params.getOrDefault("t_product_ext1", "{}"));
        JSONObject product;
        if (create) {
            product = new JSONObject().put("id", nextId(store, "products", 101));
        } else {
            product = byId(store, "products", main.optLong("_id", -1));
            if (product == null) {
                return UserApi.envelope(false, NO_SUCH_PRODUCT, "no such product");
            }
        }
        String name = main.optString("sProductName").trim();
        String barcode = main.optString("sBarcode").trim();
        if (name.isEmpty()) {
            return UserApi.envelope(false, 400004, "the name is empty");
        }
        for (JSONObject other : records(store, "products")) {
            if (other == product) continue;
            if (other.optString("name").equalsIgnoreCase(name)
                    || (!barcode.isEmpty() && other.optString("barcode").equals(barcode))) {
                return UserApi.envelope(false, PRODUCT_EXISTS, "product exists");
            }
        }
        product.put("name", name)
                .put("barcode", barcode)
                .put("type", main.optLong("nProductType", NO_TYPE))
                .put("status", main.optInt("nProductStatus", 600001))
                .put("stockQty", main.optDouble("nStockQty", 0))
                .put("stockPrice", main.optDouble("fStockPrice", 0))
                .put("salePrice", main.optDouble("fSalePrice", 0))
                .put("memberPrice", main.optDouble("fDiscountSalePrice", 0))
                .put("scaleCode", main.optInt("nSpareField3"))
                .put("extra", main.optString("sSpareField1"))
                .put("pinyin", main.optString("sText"))
                .put("initials", main.optString("sSpareField2"))
                .put("guaranteePeriod", ext.optInt("nSpareField5"))
                .put("spec", ext.optString("sSpareField1"))
                .put("priceType", ext.optInt("sSpareField2"))
                .put("noMemberPoint", ext.optInt("nSpareField7"))
                .put("plu", ext.optInt("nSpareField1"))
                .put("hotKey", ext.optInt("nSpareField2"))
                .put("weightFlag", ext.optInt("nSpareField3"));
        if (create) {
            store.list("products").put(product);
        }
        return UserApi.envelope(true, 0, String.valueOf(product.getLong("id")));
    }

    static String deleteProduct(Store store, Map<String, String> params) throws JSONException {
        JSONObject product = byId(store, "products", asLong(params.getOrDefault("sProductID", ""), -1));
        if (product == null) {
            return UserApi.envelope(false, NO_SUCH_PRODUCT, "no such product");
        }
        remove(store, "products", product);
        return UserApi.envelope(true, 0, "");
    }

    /** All types as [{_id, sFieldName}]. */
    static String clientTypes(Store store) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject type : records(store, "types")) {
            out.put(new JSONObject().put("_id", String.valueOf(type.getLong("id"))).put("sFieldName", type.optString("name")));
        }
        return out.toString();
    }

    private static JSONObject typeJson(JSONObject type) throws JSONException {
        return new JSONObject().put("typeId", type.getLong("id")).put("typeName", type.optString("name"))
                .put("showOnCash", type.optString("showOnCash", "0"));
    }

    /** One page (limit, page from 0) of the types as [{typeId, typeName, showOnCash}]. */
    static String typePage(Store store, Map<String, String> params) throws JSONException {
        int limit = (int) asLong(params.getOrDefault("limit", ""), 20);
        int page = (int) asLong(params.getOrDefault("page", ""), 0);
        List<JSONObject> types = records(store, "types");
        JSONArray out = new JSONArray();
        for (int i = page * limit; i < types.size() && i < (page + 1) * limit; i++) {
            out.put(typeJson(types.get(i)));
        }
        return out.toString();
    }

    static String typeById(Store store, Map<String, String> params) throws JSONException {
        JSONObject type = byId(store, "types", asLong(params.getOrDefault("typeID", ""), -1));
        if (type == null) {
            return UserApi.envelope(false, 400007, "no such type");
        }
        return UserApi.envelope(true, 0, typeJson(type).toString());
    }

    /** {count}: how many other types (all types when isCreate) have the name. */
    static String checkTypeName(Store store, Map<String, String> params) throws JSONException {
        boolean create = "true".equals(params.get("isCreate"));
        long typeId = asLong(params.getOrDefault("typeID", ""), -1);
        String name = params.getOrDefault("typeName", "").trim();
        int count = 0;
        for (JSONObject type : records(store, "types")) {
            if (!create && type.getLong("id") == typeId) continue;
            if (type.optString("name").equalsIgnoreCase(name)) count++;
        }
        return UserApi.envelope(true, 0, new JSONObject().put("count", count).toString());
    }

    /**
     * type_id, type_name, is_show_on_cash ("0" = shown). operation 0 = new, 1 = update, 2 = delete (its
     * products go to "no type").
     */
    static String saveType(Store store, Map<String, String> params, int operation) throws JSONException {
        String name = params.getOrDefault("type_name", "").trim();
        String showOnCash = "1".equals(params.get("is_show_on_cash")) ? "1" : "0";
        if (operation == 0) {
            if (name.isEmpty()) {
                return UserApi.envelope(false, 400004, "the name is empty");
            }
            long id = nextId(store, "types", 1);
            store.list("types").put(new JSONObject().put("id", id).put("name", name).put("showOnCash", showOnCash));
            return UserApi.envelope(true, 0, String.valueOf(id));
        }
        JSONObject type = byId(store, "types", asLong(params.getOrDefault("type_id", ""), -1));
        if (type == null) {
            return UserApi.envelope(false, 400007, "no such type");
        }
        if (operation == 1) {
            if (name.isEmpty()) {
                return UserApi.envelope(false, 400004, "the name is empty");
            }
            type.put("name", name).put("showOnCash", showOnCash);
        } else {
            remove(store, "types", type);
            for (JSONObject product : records(store, "products")) {
                if (product.optLong("type") == type.getLong("id")) product.put("type", NO_TYPE);
            }
        }
        return UserApi.envelope(true, 0, "");
    }
}

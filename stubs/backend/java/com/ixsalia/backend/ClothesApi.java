/*
 * Part of the backend stand-in (see BackendServer): clothes sizes, size groups and colours.
 */
package com.ixsalia.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class ClothesApi {
    static final int SAVE_FAILED = 500002;
    static final int DELETE_FAILED = 500004;
    static final int SIZE_EXISTS = 500006;
    static final int NO_SUCH_SIZE = 500007;

    static void register(BackendServer server) throws java.io.IOException {
        Store store = server.store;
        store.seed("/backend-seed-clothes.json");
        server.route("/clothes/size/groups", params -> UserApi.envelope(true, 0, groups(store).toString()));
        server.route("/clothes/size/new", params -> saveSize(store, params, true));
        server.route("/clothes/size/update", params -> saveSize(store, params, false));
        server.route("/clothes/size/delete", params -> deleteSize(store, params));
        server.route("/clothes/color/list", params -> UserApi.envelope(true, 0, store.list("colors").toString()));
        server.route("/clothes/color/save", params -> saveColor(store, params));
        server.route("/clothes/product/get", params -> getProduct(store, params));
        server.route("/clothes/product/save", params -> saveProduct(store, params));
        server.route("/clothes/product/delete", params -> deleteProduct(store, params));
    }

    private static long asLong(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The groups with their sizes: [{type, name, sizeInfo: [{name, code, type}]}]. */
    static JSONArray groups(Store store) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray groups = store.list("sizeGroups");
        JSONArray sizes = store.list("sizes");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            JSONArray children = new JSONArray();
            for (int j = 0; j < sizes.length(); j++) {
                JSONObject size = sizes.getJSONObject(j);
                if (size.getLong("type") == group.getLong("id")) {
                    children.put(new JSONObject().put("name", size.getString("name"))
                            .put("code", size.getLong("code")).put("type", size.getLong("type")));
                }
            }
            out.put(new JSONObject().put("type", group.getLong("id")).put("name", group.getString("name"))
                    .put("sizeInfo", children));
        }
        return out;
    }

    private static int indexOfSize(Store store, long code) throws JSONException {
        JSONArray sizes = store.list("sizes");
        for (int i = 0; i < sizes.length(); i++) {
            if (sizes.getJSONObject(i).getLong("code") == code) return i;
        }
        return -1;
    }

    /** name, code, type (the group). A name already in the group gives 500006; an update of a missing code 500007. */
    static String saveSize(Store store, Map<String, String> params, boolean create) throws JSONException {
        String name = params.get("name") == null ? "" : params.get("name").trim();
        long code = asLong(String.valueOf(params.get("code")), -1);
        if (name.isEmpty()) {
            return UserApi.envelope(false, SAVE_FAILED, "no name");
        }
        int index = indexOfSize(store, code);
        if (!create && index < 0) {
            return UserApi.envelope(false, NO_SUCH_SIZE, "no such size");
        }
        if (create && index >= 0) {
            return UserApi.envelope(false, SIZE_EXISTS, "size exists");
        }
        long group = create ? asLong(String.valueOf(params.get("type")), -1)
                : store.list("sizes").getJSONObject(index).getLong("type");
        JSONArray sizes = store.list("sizes");
        for (int i = 0; i < sizes.length(); i++) {
            JSONObject size = sizes.getJSONObject(i);
            if (i != index && size.getLong("type") == group && size.getString("name").equals(name)) {
                return UserApi.envelope(false, SIZE_EXISTS, "size exists");
            }
        }
        if (create) {
            sizes.put(new JSONObject().put("code", code).put("name", name).put("type", group));
        } else {
            sizes.getJSONObject(index).put("name", name);
        }
        return UserApi.envelope(true, 0, "");
    }

    /** code: 500007 when there is no such size. */
    static String deleteSize(Store store, Map<String, String> params) throws JSONException {
        int index = indexOfSize(store, asLong(String.valueOf(params.get("code")), -1));
        if (index < 0) {
            return UserApi.envelope(false, NO_SUCH_SIZE, "no such size");
        }
        store.list("sizes").remove(index);
        return UserApi.envelope(true, 0, "");
    }

    /** id (absent or unknown: a new colour gets the next id), name, color. The default colour (id 0) stays. */
    static String saveColor(Store store, Map<String, String> params) throws JSONException {
        long id = asLong(String.valueOf(params.get("id")), -1);
        String name = params.get("name") == null ? "" : params.get("name").trim();
        if (name.isEmpty() || id == 0) {
            return UserApi.envelope(false, SAVE_FAILED, "not saved");
        }
        JSONArray colors = store.list("colors");
        JSONObject color = null;
        long next = 1;
        for (int i = 0; i < colors.length(); i++) {
            JSONObject c = colors.getJSONObject(i);
            next = Math.max(next, c.getLong("id") + 1);
            if (c.getLong("id") == id) color = c;
        }
        if (color == null) {
            color = new JSONObject().put("id", next);
            colors.put(color);
        }
        color.put("name", name).put("color", (int) asLong(String.valueOf(params.get("color")), 0));
        return UserApi.envelope(true, 0, String.valueOf(color.getLong("id")));
    }

    static final int PRODUCT_EXISTS = 400005;
    static final int NO_SUCH_PRODUCT = 400006;

    private static int indexOfProduct(Store store, long id) throws JSONException {
        JSONArray products = store.list("products");
        for (int i = 0; i < products.length(); i++) {
            if (products.getJSONObject(i).has("id") && products.getJSONObject(i).getLong("id") == id) return i;
        }
        return -1;
    }

    /** productID: the product with its variants sorted by colour, as {id, name, barCode, ..., children}. */
    static String getProduct(Store store, Map<String, String> params) throws JSONException {
        int index = indexOfProduct(store, asLong(String.valueOf(params.get("productID")), -1));
        if (index < 0) {
            return UserApi.envelope(false, NO_SUCH_PRODUCT, "no such product");
        }
        JSONObject p = store.list("products").getJSONObject(index);
        JSONObject type = store.find("types", "id", String.valueOf(p.optLong("type")));
        java.util.List<JSONObject> children = new java.util.ArrayList<>();
        JSONArray stored = p.optJSONArray("children");
        for (int i = 0; stored != null && i < stored.length(); i++) {
            children.add(stored.getJSONObject(i));
        }
        children.sort(java.util.Comparator.comparingLong(c -> c.optLong("colorID")));
        JSONObject out = new JSONObject().put("id", p.getLong("id")).put("name", p.getString("name"))
                .put("barCode", p.optString("barcode")).put("salePrice", p.optDouble("salePrice"))
                .put("stockPrice", p.optDouble("stockPrice")).put("memberPrice", p.optDouble("memberPrice"))
                .put("typeID", p.optLong("type", 500000L)).put("typeName", type == null ? "" : type.optString("name"))
                .put("children", new JSONArray(children)).put("images", p.optJSONArray("images"));
        return UserApi.envelope(true, 0, out.toString());
    }

    /**
     * productID (0: a new product), name, barCode, typeID, salePrice, stockPrice, memberPrice, children
     * (JSON: the colour x size variants with their quantities; new ones get an id), images (JSON).
     * Another product with the barcode gives 400005. The reply's message is the product's id.
     */
    static String saveProduct(Store store, Map<String, String> params) throws JSONException {
        long id = asLong(String.valueOf(params.get("productID")), 0);
        String barcode = params.get("barCode") == null ? "" : params.get("barCode").trim();
        JSONArray products = store.list("products");
        long next = 1;
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.getJSONObject(i);
            next = Math.max(next, p.optLong("id") + 1);
            JSONArray children = p.optJSONArray("children");
            for (int j = 0; children != null && j < children.length(); j++) {
                next = Math.max(next, children.getJSONObject(j).optLong("childrenProductID") + 1);
            }
            if (!barcode.isEmpty() && barcode.equals(p.optString("barcode")) && p.optLong("id") != id) {
                return UserApi.envelope(false, PRODUCT_EXISTS, "product exists");
            }
        }
        JSONObject product;
        if (id == 0) {
            product = new JSONObject().put("id", next++).put("status", 600001).put("clothes", true);
            products.put(product);
        } else {
            int index = indexOfProduct(store, id);
            if (index < 0) {
                return UserApi.envelope(false, NO_SUCH_PRODUCT, "no such product");
            }
            product = products.getJSONObject(index);
        }
        JSONArray children = new JSONArray(params.getOrDefault("children", "[]"));
        double qty = 0;
        for (int i = 0; i < children.length(); i++) {
            JSONObject child = children.getJSONObject(i);
            if (child.optLong("childrenProductID") == 0) {
                child.put("childrenProductID", next++);
            }
            qty += child.optDouble("stockQuantity");
        }
        product.put("name", params.get("name")).put("barcode", barcode)
                .put("type", asLong(String.valueOf(params.get("typeID")), 500000L))
                .put("salePrice", Double.parseDouble(params.getOrDefault("salePrice", "0")))
                .put("stockPrice", Double.parseDouble(params.getOrDefault("stockPrice", "0")))
                .put("memberPrice", Double.parseDouble(params.getOrDefault("memberPrice", "0")))
                .put("stockQty", qty).put("children", children)
                .put("images", new JSONArray(params.getOrDefault("images", "[]")));
        return UserApi.envelope(true, 0, String.valueOf(product.getLong("id")));
    }

    /** productID: removes the product with its variants. */
    static String deleteProduct(Store store, Map<String, String> params) throws JSONException {
        int index = indexOfProduct(store, asLong(String.valueOf(params.get("productID")), -1));
        if (index < 0) {
            return UserApi.envelope(false, NO_SUCH_PRODUCT, "no such product");
        }
        store.list("products").remove(index);
        return UserApi.envelope(true, 0, "");
    }
}

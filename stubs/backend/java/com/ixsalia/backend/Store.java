/*
 * Part of the backend stand-in (see BackendServer): its in-memory data, seeded from backend-seed.json.
 */
package com.ixsalia.backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Store {
    private final JSONObject data;

    private Store(JSONObject data) {
        this.data = data;
    }

    static Store seeded() throws IOException {
        return new Store(read("/backend-seed.json"));
    }

    /** Adds the records of another seed file (one per area of the app) to the store. */
    public void seed(String resource) throws IOException {
        JSONObject more = read(resource);
        try {
            for (java.util.Iterator<String> kinds = more.keys(); kinds.hasNext(); ) {
                String kind = kinds.next();
                JSONArray records = more.getJSONArray(kind);
                for (int i = 0; i < records.length(); i++) {
                    list(kind).put(records.get(i));
                }
            }
        } catch (org.json.JSONException e) {
            throw new IOException(resource, e);
        }
    }

    private static JSONObject read(String resource) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException(resource, e);
        }
    }

    /** The records of one kind (users, products, ...); changes to them stay. */
    public JSONArray list(String kind) {
        JSONArray list = data.optJSONArray(kind);
        if (list == null) {
            list = new JSONArray();
            try {
                data.put(kind, list);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return list;
    }

    /** The first record of the kind whose field has the value, or null. */
    public JSONObject find(String kind, String field, String value) {
        JSONArray list = list(kind);
        for (int i = 0; i < list.length(); i++) {
            JSONObject record = list.optJSONObject(i);
            if (record != null && value != null && value.equals(record.optString(field, null))) {
                return record;
            }
        }
        return null;
    }
}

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
        try (InputStream in = Store.class.getResourceAsStream("/backend-seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new Store(new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (org.json.JSONException e) {
            throw new IOException("backend-seed.json", e);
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

package com.ixsalia.json;

import com.squareup.moshi.Moshi;

/** An object as JSON, by its fields (null fields left out). */
public class GsonUtils {
    private static final Moshi moshi = new Moshi.Builder().build();

    @SuppressWarnings("unchecked")
    public static String toJson(Object value) {
        return moshi.adapter((Class<Object>) value.getClass()).toJson(value);
    }
}

/*
 * Wraps the shared static Moshi instance with helpers that convert an object to JSON text and
 * parse JSON from text or from a reader. The moshi field must be assigned before any method is
 * called, because each method asks it for an adapter.
 */
package com.ixsalia.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Json Helper(use the Moshi library from Square).
 */
public class JsonHelper {

    public static <T> String toJson(T type) {
        // Uses the runtime class, so generic type arguments are not seen, and a null argument
        // throws NullPointerException at getClass.
        return toJsonAs(type, (Class<T>)type.getClass());
    }

    public static <T> String toJsonAs(T type, Class<T> as) {
        JsonAdapter<T> jsonAdapter = moshi.adapter(as);
        return jsonAdapter.toJson(type);
    }

    public static <T> T fromJson(String jsonStr, Class<T> clz) throws IOException {
        JsonAdapter<T> jsonAdapter = moshi.adapter(clz);
        return jsonAdapter.fromJson(jsonStr);
    }

    public static <T> T fromReader(JsonReader jsonReader,Type type) throws IOException{
        return moshi.<T>adapter(type).fromJson(jsonReader);

    }
    public static <T> T fromJson(String jsonStr, Type clz) throws IOException {
        // Takes a full reflective Type, so parameterized types such as lists of a class can be
        // parsed.
        return moshi.<T>adapter(clz).fromJson(jsonStr);
    }

    /**
     * Public and static, so callers set it once and it is shared by every call.
     */
    public static Moshi moshi;
}

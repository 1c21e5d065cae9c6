/*
 * Wraps a shared Moshi instance with helpers that turn objects into JSON strings and parse strings
 * back. Every helper reads the static moshi field, so it must be set before any call.
 */
package com.ixsalia.kyanite.utils.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class JsonUtils {

    /**
     * Stays null until assigned from outside, and until then every helper here fails with a
     * NullPointerException.
     */
    public static Moshi moshi;

    public static <T> String toJson(T obj) {
        // Uses the runtime class, so generic type arguments are lost, and a null obj fails at
        // getClass.
        return toJsonAs(obj, (Class<T>) obj.getClass());
    }

    /**
     * Serialize obj as Type.
     */
    public static <T> String toJsonAs(T obj, Class<T> type) {
        final JsonAdapter<T> adapter = moshi.adapter(type);
        return adapter.toJson(obj);
    }

    /**
     * Deserialize json as T.
     */
    public static <T> T fromJson(final String json, Class<T> type) throws IOException {
        final JsonAdapter<T> adapter = moshi.adapter(type);
        return adapter.fromJson(json);
    }

    /**
     * 将json转成对象
     */
    public static <T> T fromJson(final String json, Type type) throws IOException {
        // Takes a full Type, so parameterized targets such as lists of maps can be decoded, which
        // the Class overload cannot express.
        final JsonAdapter<T> adapter = moshi.adapter(type);
        return adapter.fromJson(json);
    }

    /**
     * 转换 array类型
     */
    public static ArrayList<Map<String, String>> parseArrayOfMaps(Object mObject) {
        try {
            // Builds ArrayList<Map<String,String>>, so each array item must be an object of string
            // values.
            final Type type = Types.newParameterizedType(
                    ArrayList.class,
                    Types.newParameterizedType(
                            Map.class,
                            String.class,
                            String.class));

            // Treats mObject's toString output as the JSON text.
            return fromJson(mObject.toString(), type);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including malformed JSON or a null argument, is printed and turned into
            // a null result rather than thrown.
            return null;
        }
    }
}

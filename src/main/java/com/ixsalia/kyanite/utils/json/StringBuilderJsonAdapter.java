/*
 * Lets Moshi encode StringBuilder and StringBuffer values as plain JSON strings. The factory
 * matches the exact raw type and hands out one shared stateless adapter per type, wrapped so that
 * nulls pass through. Reading copies the string token into a new buffer, and writing emits the
 * buffer's current text.
 */
package com.ixsalia.kyanite.utils.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public class StringBuilderJsonAdapter {
    /**
     * The factory is declared before the two adapters, but it only reads them inside create, after
     * class initialization has set them.
     */
    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Override public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations,
                                          Moshi moshi) {
            Class<?> rawType = Types.getRawType(type);
            // Skipping annotated types leaves qualified strings to other factories.
            if (!annotations.isEmpty()) return null;
            // nullSafe makes JSON null decode to null and a null builder encode as null, so the
            // inner methods never get null.
            if (rawType == StringBuilder.class) return StringBuilderJsonAdapter.stringBuilderAdapter.nullSafe();
            if (rawType == StringBuffer.class) return StringBuilderJsonAdapter.stringBufferAdapter.nullSafe();
            return null;
        }
    };

    /** JSON adapter for StringBuilder. */
    private static final JsonAdapter<StringBuilder> stringBuilderAdapter =
            new JsonAdapter<StringBuilder>() {
                @Override public void toJson(JsonWriter writer, StringBuilder value) throws IOException {
                    writeStringBuilder(writer, value);
                }

                @Override
                public StringBuilder fromJson(JsonReader reader) throws IOException {
                    return readStringBuilder(reader);
                }

                public StringBuilder readStringBuilder(JsonReader reader) throws IOException {
                    // nextString takes the next string token. For example, "abc" becomes a
                    // StringBuilder holding abc, and a number token comes back in its string form.
                    return new StringBuilder(reader.nextString());
                }

                public void writeStringBuilder(JsonWriter writer, StringBuilder value)
                        throws IOException {
                    // The current contents are written as one JSON string, so a builder holding ab
                    // is written as "ab".
                    writer.value(value.toString());
                }

                @Override public String toString() {
                    return "JsonAdapter(StringBuilder)";
                }
            };

    /** JSON adapter for StringBuffer. */
    private static final JsonAdapter<StringBuffer> stringBufferAdapter = new JsonAdapter<StringBuffer>() {
        // Works the same way as the StringBuilder adapter, but for the synchronized StringBuffer
        // type.
        @Override public void toJson(JsonWriter writer, StringBuffer value) throws IOException {
            writeStringBuffer(writer, value);
        }

        @Override public StringBuffer fromJson(JsonReader reader) throws IOException {
            return readStringBuffer(reader);
        }

        public StringBuffer readStringBuffer(JsonReader reader) throws IOException {
            // Each read makes a new buffer, so decoded values never share state.
            return new StringBuffer(reader.nextString());
        }

        public void writeStringBuffer(JsonWriter writer, StringBuffer value)
                throws IOException {
            writer.value(value.toString());
        }

        @Override public String toString() {
            return "JsonAdapter(StringBuffer)";
        }
    };
}

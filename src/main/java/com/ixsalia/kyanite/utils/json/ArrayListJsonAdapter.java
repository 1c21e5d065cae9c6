/*
 * Gives Moshi a way to read and write ArrayList-typed values as JSON arrays. When Moshi asks the
 * factory for an adapter, it resolves the list's element type and wraps an adapter for that type.
 * Reading creates a fresh list through newCollection and fills it element by element. Writing
 * streams each element into one array.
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * Converts {@link ArrayList} instances to and from JSON arrays.
 */
public
abstract class ArrayListJsonAdapter<C extends Collection<T>, T> extends JsonAdapter<C> {
    public static final Factory FACTORY = new Factory() {
        @Override public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations,
                                          Moshi moshi) {
            Class<?> rawType = Types.getRawType(type);
            // Returning null for annotated types or other raw types lets Moshi go on to its next
            // factory.
            if (!annotations.isEmpty()) return null;
            // nullSafe maps a JSON null to a null list and back, so fromJson and toJson below
            // never see null.
            if (rawType == ArrayList.class) return ArrayListJsonAdapter.newAdapter(type, moshi).nullSafe();
            return null;
        }
    };

    /**
     * Encodes and decodes each single element, so every list item goes through the same adapter.
     */
    private final JsonAdapter<T> elementAdapter;

    private ArrayListJsonAdapter(JsonAdapter<T> elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    static <T> JsonAdapter<Collection<T>> newAdapter(Type type, Moshi moshi) {
        // For a type such as ArrayList<Integer> this yields Integer, which picks the element
        // adapter on the next line.
        Type elementType = Types.collectionElementType(type, Collection.class);
        JsonAdapter<T> elementAdapter = moshi.adapter(elementType);
        // The anonymous subclass supplies the only newCollection shown, so every decoded
        // collection is a new ArrayList.
        return new ArrayListJsonAdapter<Collection<T>, T>(elementAdapter) {
            @Override Collection<T> newCollection() {
                return new ArrayList<>();
            }
        };
    }

    @Override public C fromJson(JsonReader reader) throws IOException {
        return readCollection(reader);
    }

    public C readCollection(JsonReader reader) throws IOException {
        // A new empty collection is made for every call, so results are never shared between
        // reads.
        C result = newCollection();
        reader.beginArray();
        while (reader.hasNext()) {
            // Each element read is appended in JSON order. For example, [1,2] gives two adds and a
            // list of size 2.
            result.add(elementAdapter.fromJson(reader));
        }
        // endArray checks that the closing bracket is consumed, which leaves the reader at the
        // token after the array.
        reader.endArray();
        return result;
    }

    @Override public void toJson(JsonWriter writer, C value) throws IOException {
        writer.beginArray();
        for (T element : value) {
            elementAdapter.toJson(writer, element);
        }
        writer.endArray();
    }

    @Override public String toString() {
        // The label is built from the element adapter's own string, which helps tell adapters
        // apart in debug output.
        return elementAdapter + ".collection()";
    }

    /**
     * Creates the collection that read elements are added to.
     */
    abstract C newCollection();
}

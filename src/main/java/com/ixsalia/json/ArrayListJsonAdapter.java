/*
 * Provides a Moshi adapter factory for unannotated ArrayList types. The factory resolves the
 * element type, asks Moshi for that element's adapter, and wraps it in an adapter that writes each
 * element in iteration order inside a JSON array and reads an array back into a new ArrayList.
 * nullSafe lets a null list pass as JSON null. FACTORY must be added to a Moshi builder for it to
 * take part.
 */
package com.ixsalia.json;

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
 * Converts collection types to JSON arrays containing their converted contents.
 */
public abstract class ArrayListJsonAdapter<C extends Collection<T>, T> extends JsonAdapter<C> {
    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Override public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            Class<?> rawType = Types.getRawType(type);
            // Returning null makes Moshi try the next factory, so annotated ArrayList types are
            // not handled here.
            if (!annotations.isEmpty()){
                return null;
            }
            // This matches only the exact raw class ArrayList; List, LinkedList and other
            // collections fall through to null.
            if (rawType == ArrayList.class) {
                return createAdapter(type, moshi).nullSafe();
            }else {
                return null;
            }
        }
    };

    private final JsonAdapter<T> elementAdapter;

    private ArrayListJsonAdapter(JsonAdapter<T> elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    static <T> JsonAdapter<Collection<T>> createAdapter(Type type, Moshi moshi) {
        // For example, ArrayList<String> resolves to String, and Moshi supplies the String adapter
        // for it.
        Type elementType = Types.collectionElementType(type, Collection.class);
        JsonAdapter<T> elementAdapter = moshi.adapter(elementType);
        // The anonymous subclass fixes createCollection to build an ArrayList, which is what
        // fromJson fills.
        return new ArrayListJsonAdapter<Collection<T>, T>(elementAdapter) {
            @Override Collection<T> createCollection() {
                return new ArrayList<T>();
            }
        };
    }

    abstract C createCollection();

    @Override
    public void toJson(JsonWriter writer, C value)
            throws IOException {
        writer.beginArray();
        for (T element : value) {
            elementAdapter.toJson(writer, element);
        }
        writer.endArray();
    }

    @Override
    public C fromJson(JsonReader reader)
            throws IOException {
        C collection = createCollection();
        reader.beginArray();
        // Reads until the closing bracket, adding each value the element adapter returns,
        // including a null element if that adapter yields null.
        while (reader.hasNext()) {
            collection.add(elementAdapter.fromJson(reader));
        }
        reader.endArray();
        return collection;
    }

    @Override
    public String toString() {
        // Gives the element adapter's own text followed by ".collection()", which identifies this
        // adapter in Moshi messages.
        return elementAdapter + ".collection()";
    }
}

/* Stand-in for Realm Java (not served by the registry): only the members this app calls, doing the real work. */
package io.realm;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process-wide in-memory object store shared by every {@link Realm} instance.
 *
 * <p>Rows are kept per model class, in insertion order. The objects handed out by queries,
 * {@code createObject} and {@code copyToRealm...} are the stored rows themselves ("managed"
 * objects), so changing their properties inside a write transaction changes the stored data.
 * Objects are copied on the way in ({@code copyToRealm...}) and on the way out
 * ({@code copyFromRealm}), so unmanaged objects never share state with the store.
 *
 * <p>Only one write transaction can be open at a time. Beginning one takes a snapshot of all rows
 * and their field values; cancelling restores it, also inside managed objects callers still hold.
 *
 * <p>Primary keys: a field carrying a runtime-visible annotation named {@code PrimaryKey} is the
 * primary key. Operations that need a key ({@code createObject(Class, Object)},
 * {@code copyToRealmOrUpdate}) fall back to a field named {@code id} when no field is annotated.
 */
final class RealmStore {

    static final Object LOCK = new Object();

    /** model class -> rows, insertion ordered. Guarded by LOCK. */
    private static final Map<Class<?>, List<RealmModel>> TABLES = new LinkedHashMap<>();
    /** Identity set of every stored row. Guarded by LOCK. */
    private static final Set<Object> MANAGED =
            Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();

    /** The Realm instance owning the open write transaction, or null. Guarded by LOCK. */
    private static Realm writer;
    private static Thread writerThread;
    /** State saved when the transaction began, restored by cancel. Guarded by LOCK. */
    private static Map<Class<?>, List<RealmModel>> savedTables;
    private static IdentityHashMap<Object, Object[]> savedValues;

    private RealmStore() {
    }

    // ------------------------------------------------------------------ fields / reflection

    /** Stored fields of a model class: every non-static, non-transient field of the class and its
     *  superclasses, stopping at RealmObject / Object. */
    static Field[] fields(Class<?> cls) {
        Field[] cached = FIELDS.get(cls);
        if (cached != null) {
            return cached;
        }
        List<Field> result = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class && c != RealmObject.class;
                c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                result.add(f);
            }
        }
        cached = result.toArray(new Field[0]);
        FIELDS.put(cls, cached);
        return cached;
    }

    static Field field(Class<?> cls, String name) {
        for (Field f : fields(cls)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        return null;
    }

    private static Field annotatedPrimaryKey(Class<?> cls) {
        for (Field f : fields(cls)) {
            for (Annotation a : f.getAnnotations()) {
                if ("PrimaryKey".equals(a.annotationType().getSimpleName())) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Key used for look-ups: the annotated field, else a field named "id", else null. */
    private static Field lookupPrimaryKey(Class<?> cls) {
        Field pk = annotatedPrimaryKey(cls);
        return pk != null ? pk : field(cls, "id");
    }

    private static Field requiredPrimaryKey(Class<?> cls) {
        Field pk = lookupPrimaryKey(cls);
        if (pk == null) {
            throw new IllegalArgumentException("'" + cls.getSimpleName()
                    + "' has no primary key (no @PrimaryKey field and no field named 'id').");
        }
        return pk;
    }

    private static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read field " + f, e);
        }
    }

    private static void set(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot write field " + f, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E newInstance(Class<E> cls) {
        try {
            Constructor<E> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class '" + cls.getName()
                    + "' needs a no-argument constructor to be used with Realm.", e);
        }
    }

    private static boolean isIntegral(Class<?> t) {
        return t == int.class || t == long.class || t == short.class || t == byte.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class;
    }

    /** Converts a key value to the field's type (numbers may come boxed as another width). */
    private static Object coerceKey(Field f, Object value) {
        Class<?> t = f.getType();
        if (value == null) {
            if (t.isPrimitive()) {
                throw new IllegalArgumentException("Primary key '" + f.getName()
                        + "' cannot be null.");
            }
            return null;
        }
        if (isIntegral(t)) {
            if (!(value instanceof Number) || value instanceof Double || value instanceof Float) {
                throw new IllegalArgumentException("Primary key '" + f.getName()
                        + "' needs an integer value, got " + value.getClass().getSimpleName());
            }
            long v = ((Number) value).longValue();
            if (t == int.class || t == Integer.class) return (int) v;
            if (t == short.class || t == Short.class) return (short) v;
            if (t == byte.class || t == Byte.class) return (byte) v;
            return v;
        }
        if (t == String.class) {
            if (!(value instanceof String)) {
                throw new IllegalArgumentException("Primary key '" + f.getName()
                        + "' needs a String value, got " + value.getClass().getSimpleName());
            }
            return value;
        }
        if (!t.isInstance(value)) {
            throw new IllegalArgumentException("Primary key '" + f.getName() + "' of type "
                    + t.getSimpleName() + " cannot take " + value.getClass().getSimpleName());
        }
        return value;
    }

    private static boolean sameKey(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    private static List<RealmModel> table(Class<?> cls) {
        List<RealmModel> rows = TABLES.get(cls);
        if (rows == null) {
            rows = new ArrayList<>();
            TABLES.put(cls, rows);
        }
        return rows;
    }

    private static RealmModel findByKey(Class<?> cls, Field pk, Object key) {
        List<RealmModel> rows = TABLES.get(cls);
        if (rows != null) {
            for (RealmModel row : rows) {
                if (sameKey(get(pk, row), key)) {
                    return row;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ transactions

    static void begin(Realm realm) {
        synchronized (LOCK) {
            if (writer == realm) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            if (writer != null && writerThread == Thread.currentThread()) {
                throw new IllegalStateException(
                        "Another Realm instance on this thread is already in a write transaction.");
            }
            while (writer != null) {
                try {
                    LOCK.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException("Interrupted while waiting to begin a write"
                            + " transaction.", e);
                }
            }
            writer = realm;
            writerThread = Thread.currentThread();
            savedTables = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> e : TABLES.entrySet()) {
                savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            savedValues = new IdentityHashMap<>();
            for (Object row : MANAGED) {
                Field[] fs = fields(row.getClass());
                Object[] values = new Object[fs.length];
                for (int i = 0; i < fs.length; i++) {
                    values[i] = get(fs[i], row);
                }
                savedValues.put(row, values);
            }
        }
    }

    static boolean isInTransaction(Realm realm) {
        synchronized (LOCK) {
            return writer == realm;
        }
    }

    static void commit(Realm realm) {
        synchronized (LOCK) {
            requireWriter(realm, "commit");
            endTransaction();
        }
    }

    static void cancel(Realm realm) {
        synchronized (LOCK) {
            requireWriter(realm, "cancel");
            TABLES.clear();
            TABLES.putAll(savedTables);
            MANAGED.clear();
            for (List<RealmModel> rows : TABLES.values()) {
                MANAGED.addAll(rows);
            }
            for (Map.Entry<Object, Object[]> e : savedValues.entrySet()) {
                Object row = e.getKey();
                Field[] fs = fields(row.getClass());
                Object[] values = e.getValue();
                for (int i = 0; i < fs.length; i++) {
                    set(fs[i], row, values[i]);
                }
            }
            endTransaction();
        }
    }

    private static void requireWriter(Realm realm, String what) {
        if (writer != realm) {
            throw new IllegalStateException("Cannot " + what
                    + " a write transaction: this Realm is not in a write transaction.");
        }
    }

    private static void endTransaction() {
        writer = null;
        writerThread = null;
        savedTables = null;
        savedValues = null;
        LOCK.notifyAll();
    }

    // ------------------------------------------------------------------ queries

    static <E extends RealmModel> List<E> query(Class<E> cls, List<RealmQuery.Condition> conditions) {
        synchronized (LOCK) {
            List<E> result = new ArrayList<>();
            List<RealmModel> rows = TABLES.get(cls);
            if (rows == null) {
                return result;
            }
            outer:
            for (RealmModel row : rows) {
                for (RealmQuery.Condition c : conditions) {
                    if (!c.matches(get(c.field, row))) {
                        continue outer;
                    }
                }
                result.add(cls.cast(row));
            }
            return result;
        }
    }

    static boolean isManaged(Object obj) {
        synchronized (LOCK) {
            return MANAGED.contains(obj);
        }
    }

    // ------------------------------------------------------------------ writes

    static <E extends RealmModel> E createObject(Class<E> cls, Object primaryKeyValue) {
        synchronized (LOCK) {
            Field pk = requiredPrimaryKey(cls);
            Object key = coerceKey(pk, primaryKeyValue);
            if (findByKey(cls, pk, key) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + key
                        + " (" + cls.getSimpleName() + "." + pk.getName() + ")");
            }
            E obj = newInstance(cls);
            set(pk, obj, key);
            table(cls).add(obj);
            MANAGED.add(obj);
            return obj;
        }
    }

    /** Stores a copy of {@code obj} (and of the unmanaged objects it references). */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyToRealm(E obj, boolean update) {
        synchronized (LOCK) {
            if (update && !MANAGED.contains(obj)) {
                requiredPrimaryKey(obj.getClass());
            }
            return (E) copyIn(obj, update, new IdentityHashMap<Object, Object>());
        }
    }

    private static Object copyIn(Object obj, boolean update, IdentityHashMap<Object, Object> seen) {
        if (MANAGED.contains(obj)) {
            return obj;
        }
        Object done = seen.get(obj);
        if (done != null) {
            return done;
        }
        Class<?> cls = obj.getClass();
        Field[] fs = fields(cls);
        Field updateKey = update ? lookupPrimaryKey(cls) : null;
        if (updateKey != null) {
            Field pk = updateKey;
            RealmModel existing = findByKey(cls, pk, get(pk, obj));
            if (existing != null) {
                seen.put(obj, existing);
                for (Field f : fs) {
                    set(f, existing, convert(get(f, obj), true, update, seen));
                }
                return existing;
            }
        } else if (!update) {
            Field pk = annotatedPrimaryKey(cls);
            if (pk != null && findByKey(cls, pk, get(pk, obj)) != null) {
                throw new IllegalArgumentException("Primary key value already exists: "
                        + get(pk, obj) + " (" + cls.getSimpleName() + "." + pk.getName() + ")");
            }
        }
        RealmModel copy = (RealmModel) newInstance(cls);
        seen.put(obj, copy);
        for (Field f : fs) {
            set(f, copy, convert(get(f, obj), true, update, seen));
        }
        table(cls).add(copy);
        MANAGED.add(copy);
        return copy;
    }

    /** Returns an unmanaged deep copy of a stored object. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyFromRealm(E obj, IdentityHashMap<Object, Object> seen) {
        synchronized (LOCK) {
            if (obj == null || !MANAGED.contains(obj)) {
                throw new IllegalArgumentException(
                        "Only valid managed objects can be copied from Realm.");
            }
            return (E) detach(obj, seen);
        }
    }

    private static Object detach(Object obj, IdentityHashMap<Object, Object> seen) {
        Object done = seen.get(obj);
        if (done != null) {
            return done;
        }
        Object copy = newInstance(obj.getClass());
        seen.put(obj, copy);
        for (Field f : fields(obj.getClass())) {
            set(f, copy, convert(get(f, obj), false, false, seen));
        }
        return copy;
    }

    private static Object convert(Object value, boolean toRealm, boolean update,
            IdentityHashMap<Object, Object> seen) {
        if (value == null) {
            return null;
        }
        if (value instanceof RealmModel) {
            return toRealm ? copyIn(value, update, seen) : detach(value, seen);
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(convert(element, toRealm, update, seen));
            }
            return list;
        }
        return value;
    }

    /** Deletes a stored row; a write transaction must be open on the calling thread. */
    static void deleteFromCurrentTransaction(Object obj) {
        synchronized (LOCK) {
            if (writer == null || writerThread != Thread.currentThread()) {
                throw new IllegalStateException(
                        "Changing Realm data can only be done from inside a transaction.");
            }
            delete(obj);
        }
    }

    /** Deletes rows; the caller has checked the transaction. Returns false if none was stored. */
    static boolean deleteAll(Iterable<?> objects) {
        synchronized (LOCK) {
            boolean any = false;
            for (Object obj : objects) {
                if (MANAGED.contains(obj)) {
                    delete(obj);
                    any = true;
                }
            }
            return any;
        }
    }

    private static void delete(Object obj) {
        if (!MANAGED.remove(obj)) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Only"
                    + " objects returned by a Realm can be deleted.");
        }
        List<RealmModel> rows = TABLES.get(obj.getClass());
        if (rows != null) {
            for (Iterator<RealmModel> it = rows.iterator(); it.hasNext(); ) {
                if (it.next() == obj) {
                    it.remove();
                    break;
                }
            }
        }
    }
}

/* Stand-in for Realm Java (not served by the registry): only the members this app calls, doing the real work. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A query over the stored objects of one model class. Conditions are AND-ed; each names a stored
 * field of the class and is checked against that field's type when it is added.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value, Kind.STRING);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, value, Kind.INTEGRAL);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, value, Kind.INTEGRAL);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, value, Kind.BOOLEAN);
    }

    /** All matching objects, in insertion order. The objects are the stored (managed) ones. */
    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, RealmStore.query(clazz, conditions));
    }

    /** The first matching stored object, or null. */
    public E findFirst() {
        realm.checkOpen();
        List<E> all = RealmStore.query(clazz, conditions);
        return all.isEmpty() ? null : all.get(0);
    }

    private RealmQuery<E> add(String fieldName, Object value, Kind kind) {
        realm.checkOpen();
        Field f = fieldName == null ? null : RealmStore.field(clazz, fieldName);
        if (f == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName
                    + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        if (!kind.accepts(f.getType())) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' of type "
                    + f.getType().getSimpleName() + " cannot be compared with a value of kind "
                    + kind.name().toLowerCase() + " value.");
        }
        conditions.add(new Condition(f, value, kind));
        return this;
    }

    enum Kind {
        STRING {
            @Override
            boolean accepts(Class<?> t) {
                return t == String.class;
            }
        },
        INTEGRAL {
            @Override
            boolean accepts(Class<?> t) {
                return t == int.class || t == long.class || t == short.class || t == byte.class
                        || t == Integer.class || t == Long.class || t == Short.class
                        || t == Byte.class;
            }
        },
        BOOLEAN {
            @Override
            boolean accepts(Class<?> t) {
                return t == boolean.class || t == Boolean.class;
            }
        };

        abstract boolean accepts(Class<?> fieldType);
    }

    static final class Condition {
        final Field field;
        final Object value;
        final Kind kind;

        Condition(Field field, Object value, Kind kind) {
            this.field = field;
            this.value = value;
            this.kind = kind;
        }

        boolean matches(Object fieldValue) {
            if (value == null || fieldValue == null) {
                return value == fieldValue;
            }
            if (kind == Kind.INTEGRAL) {
                return ((Number) fieldValue).longValue() == ((Number) value).longValue();
            }
            return value.equals(fieldValue);
        }
    }
}

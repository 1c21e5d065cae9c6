/* Stand-in for Realm Java (not served by the registry): only the members this app calls, doing the real work. */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Handle on the process-wide in-memory object store (see {@code RealmStore}). Every instance sees
 * the same data; each instance has its own open/closed state and its own write transaction.
 * Objects returned by queries are the stored objects themselves: change them only inside a write
 * transaction, which {@link #cancelTransaction()} can roll back.
 */
public class Realm {

    private static volatile Context applicationContext;

    private volatile boolean closed;

    private Realm() {
    }

    /** Must be called once (typically in Application.onCreate) before {@link #getDefaultInstance()}. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    /** Opens a new instance on the shared store. */
    public static Realm getDefaultInstance() {
        if (applicationContext == null) {
            throw new IllegalStateException(
                    "Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes this instance; an open write transaction of this instance is cancelled first. */
    public void close() {
        if (closed) {
            return;
        }
        if (RealmStore.isInTransaction(this)) {
            RealmStore.cancel(this);
        }
        closed = true;
    }

    /** Starts a write transaction, waiting while another thread's transaction is open. */
    public void beginTransaction() {
        checkOpen();
        RealmStore.begin(this);
    }

    public void commitTransaction() {
        checkOpen();
        RealmStore.commit(this);
    }

    /** Discards every change made since {@link #beginTransaction()}. */
    public void cancelTransaction() {
        checkOpen();
        RealmStore.cancel(this);
    }

    public boolean isInTransaction() {
        checkOpen();
        return RealmStore.isInTransaction(this);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Creates, stores and returns a new object whose primary key is {@code primaryKeyValue}.
     * Fails if an object with that key is already stored.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        checkInTransaction();
        return RealmStore.createObject(clazz, primaryKeyValue);
    }

    /**
     * Stores a copy of {@code object} and returns the stored copy; later changes to
     * {@code object} do not reach the store. An already stored object is returned as is.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkOpen();
        checkInTransaction();
        checkNotNull(object);
        return RealmStore.copyToRealm(object, false);
    }

    /**
     * Like {@link #copyToRealm}, but when an object with the same primary key is stored, that
     * object's fields are overwritten with {@code object}'s and it is returned.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        checkInTransaction();
        checkNotNull(object);
        return RealmStore.copyToRealm(object, true);
    }

    /** Returns an unmanaged deep copy of a stored object. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        return RealmStore.copyFromRealm(realmObject, new IdentityHashMap<Object, Object>());
    }

    /** Returns unmanaged deep copies of stored objects, in iteration order. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        IdentityHashMap<Object, Object> seen = new IdentityHashMap<>();
        for (E o : realmObjects) {
            copies.add(RealmStore.copyFromRealm(o, seen));
        }
        return copies;
    }

    /** The store is always current, so there is nothing to catch up with. */
    public void refresh() {
        checkOpen();
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException(
                    "This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        if (!RealmStore.isInTransaction(this)) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }
}

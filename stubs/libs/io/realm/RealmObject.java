/* Stand-in for Realm Java (not served by the registry): only the members this app calls, doing the real work. */
package io.realm;

/**
 * Base class for stored model classes. It declares no instance fields of its own, so JSON
 * serialisers and the store only ever see the subclass' fields.
 */
public abstract class RealmObject implements RealmModel {

    protected RealmObject() {
    }

    /**
     * Removes this object from the store. The object must have been returned by a Realm (a
     * query result, {@code createObject} or {@code copyToRealm...}) and a write transaction must
     * be open on the calling thread.
     */
    public final void deleteFromRealm() {
        RealmStore.deleteFromCurrentTransaction(this);
    }
}

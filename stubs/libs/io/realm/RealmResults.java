/* Stand-in for Realm Java (not served by the registry): only the members this app calls, doing the real work. */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The result of {@link RealmQuery#findAll()}: the matching stored objects at the time of the
 * query. It cannot be modified except by {@link #deleteAllFromRealm()}.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Deletes every object of these results from the store and empties the results. Needs an open
     * write transaction on the Realm that ran the query. Returns false when nothing was deleted.
     */
    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        realm.checkInTransaction();
        boolean deleted = RealmStore.deleteAll(items);
        items.clear();
        modCount++;
        return deleted;
    }
}

/* Stand-in for Realm Java (not served by the registry): only the members this app calls, doing the real work. */
package io.realm;

/**
 * Marker for classes whose objects can be stored in a {@link Realm}. Every non-static,
 * non-transient field of an implementing class is a stored column.
 */
public interface RealmModel {
}

/*
 * Copies a page of Realm query results into a detached list, then closes the given realm; the
 * copies stay usable after it closes.
 */
package com.ixsalia.kyanite.utils

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

class RealmUtils {

    companion object {
        fun <E : RealmModel> getLimitList(data: RealmResults<E>, offset: Int, limit: Int, realm: Realm)
                : List<E> {
            val datas: MutableList<E> = ArrayList()
            if (data.size == 0) {
                return datas
            }

            // With offset 10, limit 5 and 12 results, indices 10 and 11 are copied, then the loop
            // breaks.
            for (i in offset until offset + limit) {
                if (i < data.size) {
                    datas.add(realm.copyFromRealm(data.get(i)!!))
                } else {
                    break
                }
            }
            realm.close()
            return datas
        }
    }

}

/*
 * Hands Realm instances to blocks run through use, tied to one activity's lifecycle. The first
 * thread to open a realm keeps a shared cached instance, and every other thread gets its own
 * thread-local instance. Either one is reopened when found closed, and the activity's onDestroy
 * closes the ones the calling thread can reach.
 */
package com.ixsalia.kyanite.utils.realm

import android.app.Activity
import android.support.v4.app.FragmentActivity
import io.realm.Realm
import me.foji.lifecyclebinder.OnLifeCycleChangedListener
import me.foji.lifecyclebinder.LifeCycleBinder

class RealmHelper private constructor() {

    private lateinit var mActivity: Activity
    private var realm: Realm? = null
    private var realmThread: Thread? = null
    private val threadRealms = ThreadLocal<Realm>()

    fun <T> use(f: Realm.() -> T): T = f(openRealm())

    /**
     * Synchronized so callers on the same thread share one instance; other threads get their own.
     * A closed cached realm is replaced by a new default instance.
     */
    @Synchronized private fun openRealm(): Realm {
        // Only the thread that first opened the cached realm may use it, since a Realm instance is
        // bound to the thread that created it.
        if (realm != null && realmThread !== Thread.currentThread()) {
            return threadRealms.get()?.takeUnless { it.isClosed }
                ?: Realm.getDefaultInstance().also { threadRealms.set(it) }
        }
        return realm?.let {
            when (it.isClosed) {
                true -> Realm.getDefaultInstance().also { realm = it }
                else -> it
            }
        } ?: Realm.getDefaultInstance().also { realm = it; realmThread = Thread.currentThread() }
    }


    companion object {

        fun get(activity: FragmentActivity): RealmHelper = RealmHelper().apply {
            this.mActivity = activity
            LifeCycleBinder.bind(activity, object : OnLifeCycleChangedListener {

                override fun onStart() {
                }

                override fun onStop() {
                }

                override fun onDestroy() {
                    // Only the callback thread's realms are reachable here: the cached one if that
                    // thread owns it, and that thread's own thread-local entry.
                    if (realmThread === Thread.currentThread()) realm?.close()
                    threadRealms.get()?.close()
                }

            })
        }

    }

}

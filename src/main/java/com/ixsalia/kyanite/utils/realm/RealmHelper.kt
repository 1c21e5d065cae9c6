package com.ixsalia.kyanite.utils.realm

import android.app.Activity
import android.support.v4.app.FragmentActivity
import io.realm.Realm
import me.foji.lifecyclebinder.OnLifeCycleChangedListener
import me.foji.lifecyclebinder.LifeCycleBinder

class RealmHelper private constructor() {

    private lateinit var mActivity: Activity
    private var realm: Realm? = null

    /**
     * Runs f with the cached or freshly opened realm as receiver and returns its result.
     */
    fun <T> use(f: Realm.() -> T): T = f(openRealm())

    /**
     * Synchronized so concurrent callers share one instance. A closed cached realm is replaced by
     * a new default instance.
     */
    @Synchronized private fun openRealm(): Realm = realm?.let {
        when (it.isClosed) {
            true -> Realm.getDefaultInstance().also { realm = it }
            else -> it
        }
    } ?: Realm.getDefaultInstance().also { realm = it }


    companion object {

        fun get(activity: FragmentActivity): RealmHelper = RealmHelper().apply {
            this.mActivity = activity
            LifeCycleBinder.bind(activity, object : OnLifeCycleChangedListener {

                override fun onStart() {
                }

                override fun onStop() {
                }

                // Closes the cached realm with the activity. A later use call opens a new one.
                override fun onDestroy() {
                    realm?.close()
                }

            })
        }

    }

}

/*
 * Base activity that enables vector drawables from resources and reports each resume and pause of
 * its subclasses to MobclickAgent analytics.
 */
package com.ixsalia.kyanite.base

import com.umeng.analytics.MobclickAgent
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDelegate

abstract class BaseClassActivity : AppCompatActivity() {
    companion object {
        /**
         * Runs once, when the class is first initialized, before any subclass instance exists.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}

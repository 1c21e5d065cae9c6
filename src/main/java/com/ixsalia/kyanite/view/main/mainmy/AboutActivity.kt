/*
 * Shows an about screen: onCreate inflates the layout, then initView writes the installed version
 * name, prefixed with "v", into the version text and makes the title bar's left button close the
 * activity. Once the activity is attached to a window, TitleBarWindowUtils sets up that window.
 */
package com.ixsalia.kyanite.view.main.mainmy

import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.ixsalia.kyanite.R
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar

class AboutActivity: AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_abount)
        initView()
    }

    private fun initView() {
        try {
            val packageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            val versionTxt = this.findViewById<TextView>(R.id.version)
            versionTxt.setText("v" + packageInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        this.findViewById<CommonTitleBar>(R.id.title_bar_about).run {
            setListener({ _, action, _ ->
                when (action) {
                    // 1 is the title bar's left (back) button
                    1 -> finish()
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TitleBarWindowUtils.setupWindow(window)
    }
}

package com.ixsalia.kyanite.view.main.mainreport

import android.content.Context
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView

/**
 * The app's pull-to-refresh header: the text header of the refresh layout.
 */
class LqkRefreshView(context: Context) : SinaRefreshView(context)
